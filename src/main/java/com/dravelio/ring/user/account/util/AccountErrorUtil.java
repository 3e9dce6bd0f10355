/*
 * Translates a server error code for a given account operation into an Android string resource id.
 * A static block fills one array per operation, indexed by the absolute value of the code.
 * getErrorStringRes picks the array for the operation, looks up the slot and returns its id. It
 * returns 0 for slot 0 and -1 when the code falls outside the array.
 */
package com.dravelio.ring.user.account.util;

import android.util.Log;

import com.nova.ring.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户模块错误码工具类
 *
 */
public class AccountErrorUtil {

    /**
     * Picks which array is used. The static block registers an array for every constant, so a
     * lookup with a non-null type always finds one.
     */
    public enum OperationType {
        LOGIN,             // 登录
        SEND_CODE,         // 发送验证码
        VERIFY_CODE,       // 验证验证码
        REGISTER,          // 注册
        RESET_PASSWORD,    // 重置密码
        CHANGE_PASSWORD    // 修改密码
    }

    /**
     * 错误码到资源ID的映射
     * 索引代表错误码（绝对值），值代表对应的资源ID
     */
    private static final Map<OperationType, Integer[]> ERROR_RES_IDS = new HashMap<>();


    static {
        // 登录操作的错误码映射
        ERROR_RES_IDS.put(OperationType.LOGIN, new Integer[]{
                0,                           // 正确状态
                R.string.account_manager_error_common_error,  // 请求数据失败或接口异常
                R.string.account_manager_error_parameter_error,  // 请求参数错误
                R.string.account_manager_error_login_error_account_or_password,  // 账号或密码错误
                R.string.account_manager_error_login_error_account_logout,  // 账号已经注销
                R.string.account_manager_error_login_error_not_activated  // 账号未完成激活流程
        });

        // 发送验证码操作的错误码映射
        ERROR_RES_IDS.put(OperationType.SEND_CODE, new Integer[]{
                0,                           // 正确状态
                R.string.account_manager_error_common_error,  // 请求数据失败或接口异常
                R.string.account_manager_error_code_error,  // 验证码错误
                R.string.account_manager_error_mailbox_registered_error,  // 邮箱已注册
                R.string.account_manager_error_login_error_not_activated,  // 账号未完成激活流程
                R.string.net_disconnected  // 网络连接异常
        });

        // 验证验证码操作的错误码映射
        ERROR_RES_IDS.put(OperationType.VERIFY_CODE, new Integer[]{
                0,                           // 正确状态
                R.string.account_manager_error_common_error,  // 请求数据失败或接口异常
                R.string.account_manager_error_parameter_error,  // 请求参数错误
                R.string.account_manager_error_common_error,  // 请求数据失败或接口异常
                R.string.account_manager_error_code_error,  // 验证码错误
                R.string.account_manager_error_code_expired_error  // 验证码过期
        });

        // 注册操作的错误码映射
        ERROR_RES_IDS.put(OperationType.REGISTER, new Integer[]{
                0,                           // 正确状态
                R.string.account_manager_error_common_error,  // 请求数据失败或接口异常
                R.string.account_manager_error_parameter_error,  // 请求参数错误
                R.string.account_manager_error_mailbox_registered_error,  // 邮箱已注册
                R.string.account_manager_error_code_error,  // 验证码错误
                R.string.account_manager_error_code_expired_error  // 验证码过期
        });

        // 重置密码操作的错误码映射
        ERROR_RES_IDS.put(OperationType.RESET_PASSWORD, new Integer[]{
                0,                           // 正确状态
                R.string.account_manager_error_common_error,  // 请求数据失败或接口异常
                R.string.account_manager_error_parameter_error,  // 请求参数错误
                R.string.account_manager_error_mailbox_registered_error,  // 邮箱已注册
                R.string.account_manager_error_code_error,  // 验证码错误
        });

        // 修改密码操作的错误码映射
        ERROR_RES_IDS.put(OperationType.CHANGE_PASSWORD, new Integer[]{
                0,                           // 正确状态
                R.string.account_manager_error_common_error,  // 请求数据失败或接口异常
                R.string.account_manager_error_parameter_error,  // 请求参数错误
                R.string.account_manager_error_old_password_error  // 旧密码错误
        });
    }

    /**
     * 根据操作类型和错误码获取对应的错误信息资源ID
     * @param operationType 操作类型
     * @param errorCode 错误码（可能为负数，会取绝对值）
     * @return 对应的错误信息资源ID，如果未找到则返回-1
     */
    public static int getErrorStringRes(OperationType operationType, int errorCode) {
        // 获取对应操作类型的错误码映射
        Integer[] errorMap = ERROR_RES_IDS.get(operationType);

        // 取错误码的绝对值(-1变成1,-5变成5)
        int absErrorCode = Math.abs(errorCode);

        // 检查是否存在映射
        if (errorMap != null && absErrorCode < errorMap.length) {
            // Codes are looked up by absolute value, so -3 and 3 both read index 3. The arrays
            // differ in length: LOGIN, SEND_CODE, VERIFY_CODE and REGISTER hold six slots,
            // RESET_PASSWORD five and CHANGE_PASSWORD four. For example, CHANGE_PASSWORD with code
            // 4 falls through to -1.
            Integer resId = errorMap[absErrorCode];
            // A null slot falls through to the -1 result instead of being unboxed.
            if (resId != null) {
                return resId;
            }
        }

        // 未找到对应的错误信息
        android.util.Log.d("AccountErrorUtil", "根据错误码获取对应的错误信息资源ID失败，错误码：" + errorCode);
        // -1 is also what AccountApi posts to the screen, for example LOGIN with code 7.
        return -1;
    }
}
