/*
 * Carries one shelf's identifiers, factory and farm codes, miner grid size, IP bounds, layout
 * settings and audit status as a plain mutable object with only accessors.
 */
package com.dorrevex.share.model.cache;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok adds getters, setters and toString only, so equality stays identity-based.
 */
@Getter
@Setter
@ToString
public class ShelfInfoCacheResult {
    private Long shelfId;
    private String shelfUid;
    private Integer shelfCode;
    private Integer shelfName;
    private String factoryUid;
    private String factoryCode;
    private String farmCode;
    private String clientUserMid;
    private Integer minerHorizontal;
    private Integer minerVertical;
    private String shelfIpStart;
    private String shelfIpStop;
    private Integer makeWay;
    private Integer horizontalWay;
    private Integer verticalWay;
    private Integer rowStart;
    private Integer auditStatus;
}
