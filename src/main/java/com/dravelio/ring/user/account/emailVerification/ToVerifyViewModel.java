/*
 * Stores, as LiveData, the email and verification code type that ToVerifyActivity passes in at
 * start, so they persist across configuration changes.
 */
package com.dravelio.ring.user.account.emailVerification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToVerifyViewModel extends ViewModel {
    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> codeType = new MutableLiveData<>();

    public void setCodeType(String codeType) {
        this.codeType.setValue(codeType);
    }

    public void setEmail(String email) {

        this.email.setValue(email);
    }


}
