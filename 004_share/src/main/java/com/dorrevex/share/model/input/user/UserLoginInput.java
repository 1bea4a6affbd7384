/*
 * Holds a login request's account name and password as a mutable bean; the Swagger annotations
 * only label both fields in generated API docs.
 */
package com.dorrevex.share.model.input.user;

import io.swagger.annotations.ApiModelProperty;

public class UserLoginInput {
    @ApiModelProperty("账户名")
    private String accountName;

    @ApiModelProperty("密码")
    private String password;

    public String getAccountName() {
        return accountName;
    }

    public String getPassword() {
        return password;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
