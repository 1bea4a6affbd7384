/*
 * Holds one permission id string; Lombok @Data adds accessors, equals, hashCode and toString.
 */
package com.dorrevex.lib.core;

import lombok.Data;

/**
 * 权限
 */
@Data
public class Permission {
    private String permissionMid;
    public Permission(String permissionMid){
        this.permissionMid=permissionMid;
    }
}
