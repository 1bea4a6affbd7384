/*
 * Groups the reads and writes used for clients, miner stock, stock history, bills, profits, pools,
 * shelves, ammeters, farms, seats, system users and miner types. Each method hands off to one
 * collaborator: a Spring Data JPA repository for fixed-shape lookups, a mapper for filters built
 * from optional arguments and for selective inserts and updates, or the EntityManager for one
 * native SQL query. The class holds no state of its own beyond the injected collaborators, so its
 * methods can be called in any order. Most save methods pick insert or update by whether the
 * entity's id is null, and clear mdate before a selective update. Only the two profit-list writers
 * run in their own declared transaction.
 */
package com.dorrevex.share.repositories.mapper.base;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dorrevex.share.common.entities.mysql.base.FarmInfoTable;
import com.dorrevex.share.common.entities.mysql.base.MinerTypeTable;
import com.dorrevex.share.common.entities.mysql.base.PoolTable;
import com.dorrevex.share.common.entities.mysql.base.SeatInfoTable;
import com.dorrevex.share.common.entities.mysql.base.ShelfInfoTable;
import com.dorrevex.share.common.entities.mysql.client.MBill;
import com.dorrevex.share.common.entities.mysql.client.MBillExample;
import com.dorrevex.share.common.entities.mysql.client.MClientHold;
import com.dorrevex.share.common.entities.mysql.client.MClientMinerStock;
import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockExample;
import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockHistory;
import com.dorrevex.share.common.entities.mysql.client.MClientProfit;
import com.dorrevex.share.common.entities.mysql.client.MClientUser;
import com.dorrevex.share.common.entities.mysql.client.MClientUserExample;
import com.dorrevex.share.common.entities.mysql.elec.ElecAmmeterTable;
import com.dorrevex.share.common.entities.mysql.elec.ElecPeriodTable;
import com.dorrevex.share.common.entities.mysql.record.MinerLogRecordTable;
import com.dorrevex.share.common.entities.mysql.statistic.AmmeterReadRecordTable;
import com.dorrevex.share.common.entities.mysql.user.SysUserTable;
import com.dorrevex.share.common.vo.MinerModelResult;
import com.dorrevex.share.repositories.jpa.base.ElecAmmeterTableRepository;
import com.dorrevex.share.repositories.jpa.base.ElecPeriodTableRepository;
import com.dorrevex.share.repositories.jpa.base.FarmInfoTableRepository;
import com.dorrevex.share.repositories.jpa.base.MBillRepository;
import com.dorrevex.share.repositories.jpa.base.MClientHoldRepository;
import com.dorrevex.share.repositories.jpa.base.MClientMinerStockHistoryRepository;
import com.dorrevex.share.repositories.jpa.base.MClientMinerStockRepository;
import com.dorrevex.share.repositories.jpa.base.MClientProfitRepository;
import com.dorrevex.share.repositories.jpa.base.MClientUserRepository;
import com.dorrevex.share.repositories.jpa.base.MinerTypeRepository;
import com.dorrevex.share.repositories.jpa.base.PoolTableRepository;
import com.dorrevex.share.repositories.jpa.base.SeatInfoTableRepository;
import com.dorrevex.share.repositories.jpa.base.ShelfInfoTableReposiory;
import com.dorrevex.share.repositories.jpa.base.SysUserTableRepository;
import com.dorrevex.share.repositories.jpa.statistic.AmmeterReadRecordTableRepository;
import com.dorrevex.share.repositories.mapper.container.ElectricCabinetStatusRecordMapper;
import com.dorrevex.share.repositories.mapper.miner.MinerLogRecordMapper;
import com.dorrevex.share.repositories.mapper.miner.ReceiverMinerRecordMapper;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * A singleton Spring bean whose only fields are injected collaborators. Some tables, such as
 * client users, holds, bills and miner stock, are reached through both a repository and a mapper,
 * depending on the method.
 */
@Service
public class MapperService {

    @Autowired
    private MClientUserMapper mClientUserMapper;
    @Autowired
    private MClientUserRepository mClientUserRepository;
    @Autowired
    private MClientHoldRepository mClientHoldRepository;
    @Autowired
    private MClientHoldMapper mClientHoldMapper;
    @Autowired
    private ElecAmmeterTableRepository elecAmmeterTableRepository;
    @Autowired
    private AmmeterReadRecordTableRepository ammeterReadRecordTableRepository;
    @Autowired
    private FarmInfoTableRepository farmInfoTableRepository;
    @Autowired
    private ShelfInfoTableReposiory shelfInfoTableReposiory;
    @Autowired
    private MBillRepository mBillRepository;
    @Autowired
    private ElecPeriodTableRepository elecPeriodTableRepository;
    @Autowired
    private MBillMapper mBillMapper;
    @Autowired
    private MClientMinerStockHistoryRepository mClientMinerStockHistoryRepository;
    @Autowired
    private MClientMinerStockHistoryMapper mClientMinerStockHistoryMapper;
    @Autowired
    private MClientMinerStockRepository mClientMinerStockRepository;
    /**
     * Holds the stock mapper that getClientMinerStock uses for criteria selects and saveMinerStock
     * uses for its selective insert or update.
     */
    @Autowired
    private MClientMinerStockMapper clientMinerStockMapper;
    @Autowired
    private PoolTableRepository poolTableRepository;
    @Autowired
    private MClientProfitMapper mClientProfitMapper;
    @Autowired
    private MClientProfitRepository mClientProfitRepository;
    @Autowired
    private SeatInfoTableRepository seatInfoTableRepository;
    @Autowired
    private SysUserTableRepository sysUserTableRepository;
    @Autowired
    private MinerTypeRepository minerTypeRepository;
    @Autowired
    private MinerLogRecordMapper minerLogRecordMapper;
    @Autowired
    private ReceiverMinerRecordMapper receiverMinerRecordMapper;
    @Autowired
    private ElectricCabinetStatusRecordMapper electricCabinetStatusRecordMapper;

    /**
     * Used only by getFarmAndCustomerQuery, which needs a native SQL group-by that no derived
     * repository method expresses.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Calls getList on the mapper with no filter, so it returns whatever that mapper's list query
     * returns.
     */
    public List<MinerLogRecordTable> getMinerLogRecordList(){
        return minerLogRecordMapper.getList() ;
    }

    /**
     * The userStatus value 0 is fixed here, so users with any other status are never returned.
     */
    public List<SysUserTable> getAllSysUser() {
        return sysUserTableRepository.findAllByUserStatus(0);
    }

    public SysUserTable getSysUserByUserName(String userName) {
        return sysUserTableRepository.findByUserName(userName);
    }

    public List<SeatInfoTable> getSeatByFactory(String factoryUid) {
        return seatInfoTableRepository.findByFactoryUid(factoryUid);
    }

    /**
     * The cycle string reaches a derived Like query unchanged, so the caller must add its own %
     * wildcards. getUser, by contrast, wraps the name itself.
     */
    public List<MClientProfit> getProfitByCycleLike(String cycle, int cycleUnit) {
        return mClientProfitRepository.findAllByCycleLikeAndCycleUnit(cycle,cycleUnit);
    }
    public List<MClientProfit> getProfitByCycleList(List<String> cycles) {
        return mClientProfitRepository.findAllByCycleIn(cycles);
    }

    /**
     * Results come back sorted by profit from highest to lowest.
     */
    public List<MClientProfit> getProfitByCycle(String cycle) {
        return mClientProfitRepository.findAllByCycleOrderByProfitDesc(cycle);
    }

    /**
     * rollbackFor Exception makes checked exceptions roll back as well, not only runtime ones. A
     * null or empty list skips the batch insert entirely.
     */
    @Transactional(rollbackFor = {Exception.class})
    public void saveProfitList(List<MClientProfit> list) {
        if (CollUtil.isNotEmpty(list)){
            mClientProfitMapper.batchInsert(list);
        }
    }

    /**
     * saveAll lets JPA decide, entity by entity, whether to insert or merge. No empty check is
     * needed because an empty list simply saves nothing.
     */
    @Transactional(rollbackFor = {Exception.class})
    public void updateProfitList(List<MClientProfit> list) {
        mClientProfitRepository.saveAll(list);
    }

    /**
     * 查询全部有效的mid池
     */
    public List<PoolTable> getPool() {
        return poolTableRepository.findAllByStatus(1);
    }

    /**
     * Adds the poolType filter but keeps the same fixed status 1 that getPool uses.
     */
    public List<PoolTable> getPoolByType(Integer poolType) {
        return poolTableRepository.findAllByPoolTypeAndStatus(poolType,1);
    }

    public PoolTable getPoolByFarmCode(String farmCode) {
        return poolTableRepository.findByFarmCode(farmCode);
    }

    public int userCount(int status){
        return mClientUserRepository.countAllByStatus(status);
    }

    /**
     * findFirst gives the first matching row, or null when none matches.
     */
    public MClientMinerStock getClientMinerStockByMid(String stockMid) {
        return mClientMinerStockRepository.findFirstByStockMid(stockMid);
    }

    /**
     * A blank stockMid returns all history rows for the listed users. Otherwise one user uses an
     * equality query and several users use an In query, all ordered newest first. For example,
     * ["u1"] with "s9" takes the single-user branch. When stockMid is set, userMids must not be
     * null, because size() is called on it.
     */
    public List<MClientMinerStockHistory> getMinerStockHistory(List<String> userMids,String stockMid){
        if (StrUtil.isBlank(stockMid)){
            return mClientMinerStockHistoryRepository.findAllByClientUserMidInOrderByCdateDesc(userMids);
        }
        //单用户查询
        if (userMids.size() == 1){
            return mClientMinerStockHistoryRepository.findAllByClientUserMidAndStockMidOrderByCdateDesc(userMids.get(0),stockMid);
        }
        return mClientMinerStockHistoryRepository.findAllByClientUserMidInAndStockMidOrderByCdateDesc(userMids,stockMid);
    }

    /**
     * Each filter is added only when it has a value. With every argument null or empty, no
     * condition is added to the example.
     */
    public List<MClientMinerStock> getClientMinerStock(List<String> clientUserMids,String farmCode,String minerTypeUid,List<String> farmCodes){

        MClientMinerStockExample example = new MClientMinerStockExample();
        MClientMinerStockExample.Criteria criteria = example.createCriteria();

        if (CollUtil.isNotEmpty(clientUserMids)) {
            criteria.andClientUserMidIn(clientUserMids);
        }

        // A non-blank farmCode wins over farmCodes. For example, farmCode "F1" with farmCodes
        // ["F2","F3"] filters on F1 alone.
        if (StrUtil.isNotBlank(farmCode)) {
            criteria.andFarmCodeEqualTo(farmCode);
        } else if (CollUtil.isNotEmpty(farmCodes)) {
            criteria.andFarmCodeIn(farmCodes);
        }

        if (StrUtil.isNotBlank(minerTypeUid)) {
            criteria.andMinerTypeUidEqualTo(minerTypeUid);
        }

        return clientMinerStockMapper.selectByExample(example);

    }

    /**
     * 查询库存，不存在时返回新建的未保存对象
     */
    public MClientMinerStock getClientMinerStockNotNull(String userMid,String farmCode,String minerTypeUid){
        // The repository takes its arguments as user, type, farm, which is a different order from
        // this method's parameters.
        MClientMinerStock minerStock = mClientMinerStockRepository.findFirstByClientUserMidAndMinerTypeUidAndFarmCode(userMid,minerTypeUid,farmCode);
        // For a plain object, ObjectUtil.isEmpty is a null check. So the default object is built
        // only when no row exists.
        if (ObjectUtil.isEmpty(minerStock)) {
            minerStock = new MClientMinerStock();
            minerStock.setClientUserMid(userMid);
            minerStock.setMinerTypeUid(minerTypeUid);
            // The new stock starts with zero counts and a random UUID as stockMid. Its stockId
            // stays null, so a later saveMinerStock call inserts it.
            minerStock.setMinerUpCount(0);
            minerStock.setStockCount(0);
            minerStock.setFarmCode(farmCode);
            minerStock.setStockMid(UUID.randomUUID().toString());
        }
        return minerStock;
    }

    public void saveMinerStock(MClientMinerStock stock){
        // A null stockId means the row was never stored, so it is inserted. Otherwise mdate is
        // nulled first, so the selective update leaves that column out rather than writing back
        // the value that was loaded.
        if (stock.getStockId() == null){
            clientMinerStockMapper.insertSelective(stock);
        } else {
            stock.setMdate(null);
            clientMinerStockMapper.updateByPrimaryKeySelective(stock);
        }
    }

    public void saveMinerStockHistory(MClientMinerStockHistory history){
        mClientMinerStockHistoryMapper.insertSelective(history);
    }

    public List<MBill> getBillByUser(String clientUserMid) {
        return mBillRepository.findAllByClientUserMid(clientUserMid);
    }

    /**
     * Filters are added only when present. farmCode again wins over farmCodes.
     */
    public List<MBill> getBillByExample(List<String> clientUserMids, Integer status, String payee, String farmCode,
                                        List<String> farmCodes){
        MBillExample example = new MBillExample();
        MBillExample.Criteria criteria = example.createCriteria();

        if (StrUtil.isNotBlank(farmCode)) {
            criteria.andFarmCodeEqualTo(farmCode);
        } else if (CollUtil.isNotEmpty(farmCodes)) {
            criteria.andFarmCodeIn(farmCodes);
        }

        if (CollUtil.isNotEmpty(clientUserMids))
            criteria.andClientUserMidIn(clientUserMids);

        // Only the values 1 and 2 apply a status filter. null, 0, 3 or any other value return
        // bills of every status.
        if (status != null && (status == 1 || status == 2))
            criteria.andStatusEqualTo(status);

        if (StrUtil.isNotBlank(payee)){
            criteria.andPayeeEqualTo(payee);
        }
        return mBillMapper.selectByExample(example);
    }

    /**
     * Periods come back in ascending periodDate order.
     */
    public List<ElecPeriodTable> getPeriodByFarmCode(String farmCode) {
        return elecPeriodTableRepository.findByFarmCodeOrderByPeriodDate(farmCode);
    }

    public void saveBill(MBill mBill){
        mBillMapper.insertSelective(mBill);
    }

    /**
     * Branches are tried in order: farm with users, farm alone, users with farm list, users alone,
     * farm list alone, then all shelves. farmCodes is ignored whenever farmCode is set. For
     * example, blank farmCode, empty userMids and ["F1","F2"] reaches findByFarmCodeIn.
     */
    public List<ShelfInfoTable> getShelfList(List<String> userMids, String farmCode, List<String> farmCodes) {
        if (StrUtil.isNotBlank(farmCode) && CollUtil.isNotEmpty(userMids)){
            return shelfInfoTableReposiory.findAllByClientUserMidInAndFarmCode(userMids,farmCode);
        } else if (StrUtil.isNotBlank(farmCode)) {
            return shelfInfoTableReposiory.findByFarmCode(farmCode);
        } else if (CollUtil.isNotEmpty(userMids) && CollUtil.isNotEmpty(farmCodes)) {
            return shelfInfoTableReposiory.findAllByClientUserMidInAndFarmCodeIn(userMids, farmCodes);
        } else if (CollUtil.isNotEmpty(userMids)) {
            return shelfInfoTableReposiory.findAllByClientUserMidIn(userMids);
        } else if (CollUtil.isNotEmpty(farmCodes)) {
            return shelfInfoTableReposiory.findByFarmCodeIn(farmCodes);
        } else {
            return shelfInfoTableReposiory.findAll();
        }
    }

    public MClientUser getUserByMid(String userMid) {
        return mClientUserRepository.findFirstByClientUserMid(userMid);
    }

    /**
     * Despite its name, this is an upsert. A present clientUserId triggers a selective update with
     * mdate cleared, and a null id triggers an insert. The mapper's int result is returned
     * unchanged.
     */
    public int insertUser(MClientUser record){
        if (record.getClientUserId() != null){
            record.setMdate(null);
            return mClientUserMapper.updateByPrimaryKeySelective(record);
        } else {
            return mClientUserMapper.insertSelective(record);
        }
    }

    /**
     * The name is wrapped in % on both sides, giving a contains match. A blank name returns every
     * user.
     */
    public List<MClientUser> getUser(String userName) {
        if (StrUtil.isNotBlank(userName)) {
            return mClientUserRepository.findAllByClientUserNameLike("%" + userName + "%");
        } else {
            return mClientUserRepository.findAll();
        }
    }

    /**
     * Name and mid filters are optional, but status 1 is added unconditionally after the mid
     * check. So inactive users are never returned, even when no other filter is given.
     */
    public List<MClientUser> getUserByNameAndMid(String userName, List<String> userMids) {
        MClientUserExample example = new MClientUserExample();
        MClientUserExample.Criteria criteria = example.createCriteria();
        if (StrUtil.isNotBlank(userName)) {
            criteria.andClientUserNameLike("%" + userName + "%");
        }
        if (CollUtil.isNotEmpty(userMids)) {
            criteria.andClientUserMidIn(userMids);
        } criteria.andStatusEqualTo(1);
        return mClientUserMapper.selectByExample(example);
    }

    /**
     * Filters by the given user mids. The overload with no arguments returns all holds.
     */
    public List<MClientHold> getHoldList(List<String> userMids) {
        return mClientHoldRepository.findAllByClientUserMidIn(userMids);
    }

    public List<MClientHold> getHoldList() {
        return mClientHoldRepository.findAll();
    }

    /**
     * Uses the same branch order as getShelfList. Every branch fixes Dl to 1, so rows with any
     * other Dl value are never returned.
     */
    public List<ElecAmmeterTable> getAmmeterList(List<String> userMids, String farmCode, List<String> farmCodes) {
        if (StrUtil.isNotBlank(farmCode) && CollUtil.isNotEmpty(userMids)) {
            return elecAmmeterTableRepository.findAllByClientUserMidInAndFarmCodeAndDl(userMids, farmCode, 1);
        } else if (StrUtil.isNotBlank(farmCode)) {
            return elecAmmeterTableRepository.findByFarmCodeAndDl(farmCode, 1);
        } else if (CollUtil.isNotEmpty(userMids) && CollUtil.isNotEmpty(farmCodes)) {
            return elecAmmeterTableRepository.findAllByClientUserMidInAndFarmCodeInAndDl(userMids,farmCodes,1);
        } else if (CollUtil.isNotEmpty(userMids)) {
            return elecAmmeterTableRepository.findAllByClientUserMidInAndDl(userMids,1);
        } else if (CollUtil.isNotEmpty(farmCodes)) {
            return elecAmmeterTableRepository.findAllByFarmCodeInAndDl(farmCodes,1);
        } else {
            return elecAmmeterTableRepository.findByDl(1);
        }
    }

    public FarmInfoTable getFarmInfoByCode(String farmCode) {
        return farmInfoTableRepository.findByFarmCode(farmCode);
    }

    public List<FarmInfoTable> getFarmInfoByCodeList(List<String> farmCodes) {
        return farmInfoTableRepository.findAllByFarmCodeIn(farmCodes);
    }

    /**
     * The dates are formatted into yyyy-MM-dd HH:mm:ss strings before the query. Spring Data's
     * Between includes both bounds, and results are ordered newest first.
     */
    public List<AmmeterReadRecordTable> getAmmeterReadRecord(String userMid, String farmCode, Date start, Date end) {
        return ammeterReadRecordTableRepository.findAllByClientUserMidAndFarmCodeAndCdateBetweenOrderByCdateDesc(
                userMid,farmCode,DateUtil.formatDateTime(start),DateUtil.formatDateTime(end));
    }

    /**
     * A blank farmCode switches to the overload that takes no farm. A null result from findselect
     * becomes 0.0, and any other Float is widened to double.
     */
    public double getElectricityConsumption(String farmCode, Date start, Date end) {
        Float electricityConsumption = null;
        if (StrUtil.isNotBlank(farmCode)){
            electricityConsumption = ammeterReadRecordTableRepository.findselect(farmCode, DateUtil.formatDateTime(start), DateUtil.formatDateTime(end));
        }else {
            electricityConsumption = ammeterReadRecordTableRepository.findselect(DateUtil.formatDateTime(start), DateUtil.formatDateTime(end));
        }
        if (electricityConsumption == null) return 0.0;
        return electricityConsumption;
    }

    public List<ShelfInfoTable> getUserFarmMap() {
        return getFarmAndCustomerQuery();
    }

    public MBill getBillByMid(String billMid) {
        return mBillRepository.findFirstByBillMid(billMid);
    }

    /**
     * mdate is cleared so the selective update does not write back the loaded value.
     */
    public void updateMBill(MBill bill) {
        bill.setMdate(null);
        mBillMapper.updateByPrimaryKeySelective(bill);
    }

    public MClientHold getClientHoldByUser(String clientUserMid) {
        return mClientHoldRepository.findFirstByClientUserMid(clientUserMid);
    }

    public List<MClientMinerStock> getClientMinerStockByFarm(String farmCode) {
        return mClientMinerStockRepository.findAllByFarmCode(farmCode);
    }

    /**
     * Does nothing when the id is null. New holds must go through addClientHold instead.
     */
    public void updateClientHoldById(MClientHold hold) {
        if (hold.getClientHoldId() != null){
            hold.setMdate(null);
            mClientHoldMapper.updateByPrimaryKeySelective(hold);
        }
    }

    /**
     * Same insert-or-update choice as saveMinerStock, keyed on clientHoldId.
     */
    public void addClientHold(MClientHold hold){
        if (hold.getClientHoldId() == null) {
            mClientHoldMapper.insertSelective(hold);
        } else {
            hold.setMdate(null);
            mClientHoldMapper.updateByPrimaryKeySelective(hold);
        }
    }

    public List<MClientMinerStock> getClientMinerStockByUser(String clientUserMid) {
        return mClientMinerStockRepository.findAllByClientUserMid(clientUserMid);
    }

    public MinerTypeTable getMinerType(String code) {
        return minerTypeRepository.findByTypeCode(code);
    }

    /**
     * Grouping by user and farm gives one row per distinct pair. For example, three shelves of
     * user u1 on farm F1 yield a single row.
     */
    public List<ShelfInfoTable> getFarmAndCustomerQuery() {

        String sql = "select f.farm_code as farmCode,f.client_user_mid as clientUserMid from m_shelf_info f group by f.client_user_mid,f.farm_code";
        Query query = entityManager.createNativeQuery(sql);
        // ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the column aliases farmCode and
        // clientUserMid. The unwrap ties this method to Hibernate as the JPA provider.
        query.unwrap(SQLQuery.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List rows = query.getResultList();

        //循环结果集
        List<ShelfInfoTable> shelfInfoTableList = new LinkedList<>();
        // The raw list is read as maps of String values, and this cast is unchecked. Each
        // ShelfInfoTable built here is a new, unpersisted object with only farmCode and
        // clientUserMid set.
        Iterator<Map<String, String>> iter = rows.iterator();
        while(iter.hasNext()){
            Map<String, String> row = iter.next();
            ShelfInfoTable shelfInfoTable = new ShelfInfoTable();
            shelfInfoTable.setFarmCode(row.get("farmCode"));
            shelfInfoTable.setClientUserMid(row.get("clientUserMid"));
            shelfInfoTableList.add(shelfInfoTable);
        }
        return shelfInfoTableList;
    }


    /**
     * Passes factoryUid straight to the mapper and returns its MinerModelResult list unchanged.
     */
    public  List<MinerModelResult> findMajorvByFactoryUid(String factoryUid) {
        return receiverMinerRecordMapper.findMajorvByFactoryUid(factoryUid);
    }

}
