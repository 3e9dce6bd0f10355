/*
 * Pairs one of three account functions with an int sort order. There are no setters, so values
 * come only from the two-argument constructor and are read back through the getters.
 */
package com.dravelio.ring.user.account.model;

public class AccountItemModel {

    private FunctionType functionType;
    private int sortOrder;

    /**
     * Leaves functionType null and sortOrder 0.
     */
    public AccountItemModel() {
    }

    public FunctionType getFunctionType() {
        return functionType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public AccountItemModel(FunctionType functionType, int sortOrder) {
        this.functionType = functionType;
        this.sortOrder = sortOrder;
    }

    public enum FunctionType {
        CHANGE_PASSWORD,
        BIND_SOCIAL_ACCOUNTS,
        CANCEL_ACCOUNT
    }

}
