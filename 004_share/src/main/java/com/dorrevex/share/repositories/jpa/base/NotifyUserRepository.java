/*
 * Finds notification user settings for a farm and notify type, optionally narrowed by status.
 * findById is redeclared with its Optional result.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.NotifyUserTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.Optional;

import org.springframework.stereotype.Repository;

@Repository
public interface NotifyUserRepository extends BaseRepository<NotifyUserTable> {
    @Override
    Optional<NotifyUserTable> findById(Long id);

    NotifyUserTable findByFarmCodeAndNotifyTypeAndStatus(String farmCode, Integer notifyType,Integer status);
    NotifyUserTable findByFarmCodeAndNotifyType(String farmCode, Integer notifyType);
}
