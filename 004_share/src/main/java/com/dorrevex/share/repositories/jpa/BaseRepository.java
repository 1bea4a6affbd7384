package com.dorrevex.share.repositories.jpa;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * 基础仓库类，封装了<br>
 * selectById <br>
 * delete <br>
 * select <br>
 * update <br>
 * insert <br>
 * list <br>
 *
 * @param <T> 实体类型
 */
@NoRepositoryBean
public interface BaseRepository<T> extends JpaRepository<T, Long>, JpaSpecificationExecutor<T> {
}
