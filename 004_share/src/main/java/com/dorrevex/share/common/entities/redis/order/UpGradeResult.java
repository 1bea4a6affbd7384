/*
 * Result object holding only a farm code, marked as the Spring Data identifier and built through
 * Lombok's builder.
 */
package com.dorrevex.share.common.entities.redis.order;

import org.springframework.data.annotation.Id;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class UpGradeResult {
    @Id
    private String farmCode;
}
