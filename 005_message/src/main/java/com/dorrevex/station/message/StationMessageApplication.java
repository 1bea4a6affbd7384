/*
 * Starts the message service as a Spring Boot application. Component, JPA entity and JPA
 * repository scanning all cover every package under com.dorrevex, while MyBatis mappers come only
 * from the message mapper package and the share repositories mapper package.
 */
package com.dorrevex.station.message;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/***
 * 程序入口: 装载 com.dorrevex 下的全部组件、实体、JPA 仓库,以及 message 与 share 的 MyBatis mapper
 */
@SpringBootApplication(scanBasePackages = "com.dorrevex")
@EntityScan("com.dorrevex")
@EnableJpaRepositories("com.dorrevex")
@MapperScan({"com.dorrevex.station.message.mapper", "com.dorrevex.share.repositories.mapper"})
public class StationMessageApplication {

    public static void main(String[] args) {
        SpringApplication.run(StationMessageApplication.class, args);
    }
}
