/*
 * Pairs a Spring Data @Id key with the string list iplist; Lombok generates accessors and a
 * builder.
 */
package com.dorrevex.share.common.entities.redis.order;

import java.util.List;

import org.springframework.data.annotation.Id;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class FmsCode {
    @Id
    private String key;
    private List<String> iplist;
}
