/*
 * Spring Data repository for SuperSuPro rows, which pair a user uid with a farm code. It reads
 * farms by user and user names by farm, and deletes pairings by uid list or farm.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.SuperSuPro;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface SuperSuProRepository  extends BaseRepository<SuperSuPro> {

    public List<SuperSuPro> findByUserUid(String userUid);

    public SuperSuPro findBySupersuUid(String supersuUid);

    /**
     * This is JPQL over the entity, so userUid and farmCode are field names, not columns.
     */
    @Query("select farmCode from SuperSuPro where userUid=:userUid")
    public List<String> findFarmCodeByUserUid(String userUid);

    @Modifying
    public void deleteBySupersuUidIn(List<String> ids);


    /**
     * Filtering on B.farm_code drops users without a matching row, so only users linked to that
     * farm are named.
     */
    @Query(value = "select user_name as userName from m_sys_user as A left join m_super_table as B on A.user_uid=B.user_uid where B.farm_code=:farmCode", nativeQuery = true)
    public List<String> queryUserNames(String farmCode);

    public SuperSuPro findByUserUidAndFarmCode(String userUid, String farmCode);

    public void deleteByFarmCode(String farmCode);

    List<SuperSuPro> findByFarmCode(String farmCode);
}
