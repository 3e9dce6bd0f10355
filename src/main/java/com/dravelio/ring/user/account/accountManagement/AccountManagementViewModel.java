/*
 * Holds the account screen's state as LiveData: cached login info, the action list, and the result
 * codes for logout and deregister. userInfo starts from stored login info when the view model is
 * created and is replaced by setUserInfo on each activity resume. logout and deregister first
 * refresh userInfo from storage, then pass the stored token and a result LiveData to AccountApi,
 * which reports a code through it for the activity to observe.
 */
package com.dravelio.ring.user.account.accountManagement;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.user.account.model.AccountItemModel;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

public class AccountManagementViewModel extends ViewModel {
    MutableLiveData<Integer> logoutResult = new MutableLiveData<>();
    MutableLiveData<Integer> deregisterResult = new MutableLiveData<>();
    MutableLiveData<List<AccountItemModel>> accountItems = new MutableLiveData<>();
    MutableLiveData<UserLoginInfoEntity> userInfo = new MutableLiveData<>(AccountUtil.getLoginInfo());

    public void deregister() {
        userInfo.setValue(AccountUtil.getLoginInfo());
        // Reads stored login info again for the token, so it must be non-null at this point.
        AccountApi.cancelAccountByType(AccountUtil.getLoginInfo().getToken(), 2, 0, deregisterResult);
    }
    public MutableLiveData<List<AccountItemModel>> loadAccountItems() {
        final List<AccountItemModel> itemModels = new ArrayList<>();
        // A null user info or a password value of 0 leaves out CHANGE_PASSWORD. For example,
        // password 0 yields two items (bind social accounts, deregister), and any other value
        // yields three.
        if (userInfo.getValue() != null && userInfo.getValue().getPassword() != 0) {
            itemModels.add(new AccountItemModel(AccountItemModel.FunctionType.CHANGE_PASSWORD, R.string.account_manager_change_password_title));
        }
        itemModels.add(new AccountItemModel(AccountItemModel.FunctionType.BIND_SOCIAL_ACCOUNTS, R.string.account_manager_bind_social_account_title));
        itemModels.add(new AccountItemModel(AccountItemModel.FunctionType.CANCEL_ACCOUNT, R.string.account_manager_deregister_account_title));
        // Every call fills and returns the same LiveData instance. setValue here means the call
        // must happen on the main thread.
        accountItems.setValue(itemModels);
        return accountItems;
    }
    
    public MutableLiveData<Integer> getDeregisterResult() {
        return deregisterResult;
    }
    
    public MutableLiveData<Integer> getLogoutResult() {
        return logoutResult;
    }
    
    public MutableLiveData<UserLoginInfoEntity> getUserInfo() {
        return userInfo;
    }
    
    public void logout() {
        userInfo.setValue(AccountUtil.getLoginInfo());
        AccountApi.logout(AccountUtil.getLoginInfo().getToken(), logoutResult);
    }
    
    public void setUserInfo(UserLoginInfoEntity userInfo) {
        // setValue requires the main thread. The activity calls this from onResume.
        this.userInfo.setValue(userInfo);
    }
}
