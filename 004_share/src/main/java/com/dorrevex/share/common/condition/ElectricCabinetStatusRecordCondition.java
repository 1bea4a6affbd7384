/*
 * Carries filter values for electric cabinet status record queries. Lombok supplies accessors,
 * both constructors, a builder and toString, so any field left unset stays null.
 */
package com.dorrevex.share.common.condition;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class ElectricCabinetStatusRecordCondition {
    private String assetCode;
    private String factoryUid;
    private String farmCode;
    private Integer type;
}
