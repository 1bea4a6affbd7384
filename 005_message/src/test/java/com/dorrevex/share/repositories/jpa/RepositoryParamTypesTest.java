/*
 * Checks that Spring Data repository methods bind String, Integer, Long, float and LocalDateTime
 * arguments correctly on SQLite. The single test seeds rows with raw SQL through JdbcTemplate,
 * calls one repository method, then checks the result either from the returned entity or by
 * counting matching rows with plain SQL. Timestamps are plain strings, so range and less-than
 * filters compare text. A value such as NOW falls between FROM and TO only because it sorts
 * between them as text.
 */
package com.dorrevex.share.repositories.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrevex.share.repositories.jpa.audit.AuditFlowDetailRepository;
import com.dorrevex.share.repositories.jpa.audit.AuditFlowRepository;
import com.dorrevex.share.repositories.jpa.audit.SubmitAuditRepository;
import com.dorrevex.share.repositories.jpa.base.ElecAmmeterTableRepository;
import com.dorrevex.share.repositories.jpa.base.ExceptionTypeRepository;
import com.dorrevex.share.repositories.jpa.base.MBillRepository;
import com.dorrevex.share.repositories.jpa.base.MClientHoldDailyRepository;
import com.dorrevex.share.repositories.jpa.base.ShelfInfoTableReposiory;
import com.dorrevex.share.repositories.jpa.base.TimeZoneTableRepository;
import com.dorrevex.share.repositories.jpa.overclock.OverclockConfigRepository;
import com.dorrevex.share.repositories.jpa.shiro.PermissionRepository;
import com.dorrevex.share.repositories.jpa.statistic.AmmeterReadRecordTableRepository;
import com.dorrevex.share.repositories.jpa.statistic.MinerHealthTableRepository;
import com.dorrevex.station.message.AppTestBase;

import java.time.LocalDateTime;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/** Repository methods bound to String / Integer / Long / LocalDateTime properties run on SQLite with those types. */
@Transactional
class RepositoryParamTypesTest extends AppTestBase {

    /**
     * NOW sorts as text between FROM and TO: "1998-01-01" < "1998-01-02 03:04:05" < "1998-01-03".
     * That lets every Between query below use FROM and TO and still match rows stamped NOW, and
     * lets a less-than on TO match them.
     */
    private static final String NOW = "1998-01-02 03:04:05", FROM = "1998-01-01", TO = "1998-01-03";

    /**
     * Used both to seed rows and to read them back, so each check looks at what reached the table
     * rather than at repository caches.
     */
    @Autowired private JdbcTemplate jdbc;
    @Autowired private AuditFlowDetailRepository auditFlowDetail;
    @Autowired private AuditFlowRepository auditFlow;
    @Autowired private SubmitAuditRepository submitAudit;
    @Autowired private OverclockConfigRepository overclockConfig;
    @Autowired private ElecAmmeterTableRepository elecAmmeter;
    @Autowired private ExceptionTypeRepository exceptionType;
    @Autowired private MBillRepository bill;
    @Autowired private MClientHoldDailyRepository holdDaily;
    @Autowired private MinerHealthTableRepository minerHealth;
    @Autowired private ShelfInfoTableReposiory shelfInfo;
    @Autowired private TimeZoneTableRepository timeZone;
    @Autowired private AmmeterReadRecordTableRepository ammeterRead;
    @Autowired private PermissionRepository permission;

    @Test
    void methodsRunWithTheirPropertyTypes() {
        // The row starts with audit_status 2 and no audit_time. The count only reaches 1 if the
        // update wrote status 3 and a time taken from the LocalDateTime argument.
        jdbc.update("INSERT INTO m_audit_flow_detail(flow_detail_no, flow_no, audit_group_id, audit_mode, audit_status) VALUES('pt-d', 'pt-f', 'g', 1, 2)");
        auditFlowDetail.updateAuditFlowDetailTable(3, "ok", "pt-u", "pt-d", LocalDateTime.now());
        assertEquals(1, count("m_audit_flow_detail WHERE flow_detail_no = 'pt-d' AND audit_status = 3 AND audit_time IS NOT NULL"));

        jdbc.update("INSERT INTO m_audit_flow(flow_no, title, bus_type, add_user_uid, appro_status) VALUES('pt-f', 't', 'b', 'pt-u', 1)");
        // The check compares update_time with NOW as exact text, so the String argument must be
        // stored unchanged.
        auditFlow.updateAuditFlow(2, "pt-f", NOW);
        assertEquals(1, count("m_audit_flow WHERE flow_no = 'pt-f' AND appro_status = 2 AND update_time = '" + NOW + "'"));

        jdbc.update("INSERT INTO m_submit_audit(add_user_uid, submit_status, resources_type, ask_type, content) VALUES('pt-u', 1, 1, 1, 'pt-c')");
        // The seeded row has submit_status 1 and add_user_uid 'pt-u'. It moves to 2 only when both
        // values are bound as the method expects.
        submitAudit.updateStatusForAddUserUid(2, NOW, 1, "pt-u");
        assertEquals(1, count("m_submit_audit WHERE content = 'pt-c' AND submit_status = 2 AND update_time = '" + NOW + "'"));
        // The insert gave no sys_seq_num, so the generated key is read back as a Long and passed
        // in a one-element list.
        submitAudit.deleteBySysSeqNum(List.of(jdbc.queryForObject("SELECT sys_seq_num FROM m_submit_audit WHERE content = 'pt-c'", Long.class)));
        assertEquals(0, count("m_submit_audit WHERE content = 'pt-c'"));

        jdbc.update("INSERT INTO m_overclock_config(strategy_no, global_code, farm_code, nuc_code, miner_ip, config_status) VALUES('s', 'pt-g', 'pt-F', 'n', 'ip', 0)");
        // The update by farm code and the update by global code both hit the same row. The second
        // one writes TO over NOW, which shows that each call changed update_time.
        overclockConfig.updateConfigByFarmCode("pt-F", NOW, 1);
        assertEquals(1, count("m_overclock_config WHERE global_code = 'pt-g' AND config_status = 1 AND update_time = '" + NOW + "'"));
        overclockConfig.updateConfigByGlobalCode("pt-g", TO, 2);
        assertEquals(1, count("m_overclock_config WHERE global_code = 'pt-g' AND config_status = 2 AND update_time = '" + TO + "'"));

        jdbc.update("INSERT INTO m_elec_ammeter(ammeter_uid, ammeter_name, picture_file) VALUES('pt-a', 'n', 'p')");
        // The float and String arguments are mixed. The check reads back only the two text
        // timestamps FROM and NOW.
        elecAmmeter.update("pt-a", "n2", 1f, 2f, "p2", FROM, NOW);
        assertEquals(1, count("m_elec_ammeter WHERE ammeter_uid = 'pt-a' AND first_read_time = '" + FROM + "' AND mdate = '" + NOW + "'"));

        jdbc.update("INSERT INTO m_miner_health(farm_code, miner_type, cdate) VALUES('pt-F', 'm', '" + NOW + "')");
        // NOW is less than TO as text, so the seeded row is deleted.
        minerHealth.deleteAllByCdateLessThan(TO);
        // The derived delete goes through the persistence context. Without the flush, the JDBC
        // count could still see the row.
        minerHealth.flush();
        assertEquals(0, count("m_miner_health WHERE farm_code = 'pt-F'"));

        jdbc.update("INSERT INTO m_exception_type(abnormal_type, type_name, cdate) VALUES(-7, 'pt-t', '" + NOW + "')");
        // The Integer argument -7 must match the seeded abnormal_type.
        assertEquals("pt-t", exceptionType.findByAbnormalType(-7).getTypeName());

        jdbc.update("INSERT INTO m_bill(bill_mid, client_user_mid, farm_code, period_start, period_end) VALUES('pt-b', 'u', 'pt-F', '" + FROM + "', '" + TO + "')");
        // The period bounds are matched by exact string equality against the FROM and TO values
        // seeded with the row.
        assertEquals("pt-b", bill.findAllByFarmCodeAndPeriodStartAndPeriodEnd("pt-F", FROM, TO).get(0).getBillMid());

        jdbc.update("INSERT INTO m_client_hold_daily(client_user_mid, client_user_name, calculate_date) VALUES('pt-u', 'n', '" + FROM + "')");
        assertEquals("pt-u", holdDaily.findAllByCalculateDateOrderByMinerStockCountDesc(FROM).get(0).getClientUserMid());

        // shelf_code is seeded as the text '5', and the finder receives the String "5", not a
        // number.
        jdbc.update("INSERT INTO m_shelf_info(shelf_code, farm_code, factory_code, miner_horizontal, miner_vertical) VALUES('5', 'pt-F', 'pt-C', 1, 1)");
        assertEquals("5", shelfInfo.findByFarmCodeAndFactoryCodeAndShelfCode("pt-F", "pt-C", "5").getShelfCode());

        jdbc.update("INSERT INTO m_time_zone(id, zone_code) VALUES(9007, 'pt-z')");
        assertEquals("pt-z", timeZone.findById(9007L).getZoneCode());

        // The rows are inserted with permission_uid 3 first, then 2. Getting [2, 3] back shows
        // that the finder sorts by permission_uid and not by insertion order.
        jdbc.update("INSERT INTO m_permission(id, parent_id, permission_uid) VALUES(9008, 9006, 3), (9009, 9006, 2)");
        assertEquals(List.of(2L, 3L), permission.findByParentIdOrderByPermissionUid(9006L).stream().map(p -> p.getPermissionUid()).toList());
        assertEquals(3L, permission.findById(9008L).getPermissionUid());

        // One record with pricing_power 5 and both cdate and statistic_date set to NOW falls
        // inside every FROM–TO range below. The sums therefore come to 5, and each size check
        // comes to 1.
        jdbc.update("INSERT INTO m_ammeter_read_record(record_uid, farm_code, ammeter_uid, ammeter_name, client_user_mid, client_user_name, status,"
                + " pricing_power, cdate, statistic_date) VALUES('pt-r', 'pt-F', 'pt-a', 'n', 'pt-u', 'n', 1, 5, '" + NOW + "', '" + NOW + "')");
        assertEquals(5f, ammeterRead.findSumPricingPowerByFarmCodeAndCdateAndAmmeterUid("pt-F", FROM, TO, "pt-a").floatValue());
        assertEquals(5f, ammeterRead.findselectClientUsrMid("pt-u", FROM, TO).floatValue());
        assertEquals(1, ammeterRead.findAllByFarmCodeAndCdateBetweenOrderByCdateDesc("pt-F", FROM, TO).size());
        // This finder has no farm filter. The test looks for the record by its uid instead of
        // asserting a size.
        assertTrue(ammeterRead.findByCdateBetweenOrderByCdateDesc(FROM, TO).stream().anyMatch(r -> "pt-r".equals(r.getRecordUid())));
        assertEquals(1, ammeterRead.findByStatisticDateBetweenAndFarmCodeAndAmmeterUidOrderByStatisticDate(FROM, TO, "pt-F", "pt-a").size());
        assertEquals(1, ammeterRead.findByStatisticDateBetweenAndFarmCodeAndAmmeterUidOrderByStatisticDateDesc(FROM, TO, "pt-F", "pt-a").size());
        assertEquals(1, ammeterRead.findByStatisticDateBetweenAndFarmCodeOrderByStatisticDateDesc(FROM, TO, "pt-F").size());
        assertEquals(1, ammeterRead.findAllByFarmCodeAndStatisticDateBetweenOrderByStatisticDateDesc("pt-F", FROM, TO).size());
        // The row is checked by start_read_num 1 and mdate TO after the update.
        ammeterRead.update(1f, 2f, 3f, TO, "pt-r");
        assertEquals(1, count("m_ammeter_read_record WHERE record_uid = 'pt-r' AND start_read_num = 1 AND mdate = '" + TO + "'"));
    }

    /**
     * The caller's table name and WHERE text are appended verbatim after "SELECT COUNT(*) FROM ".
     * The Integer result is unboxed into the int return value.
     */
    private int count(String tableAndWhere) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + tableAndWhere, Integer.class);
    }
}
