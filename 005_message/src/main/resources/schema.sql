-- MyBatis 使用的表(JPA 实体的表由 ddl-auto 建立)
CREATE TABLE IF NOT EXISTS message_content (
    content_id  TEXT PRIMARY KEY,
    title       TEXT,
    content     TEXT,
    remark1     TEXT,
    remark2     TEXT,
    remark3     TEXT,
    remark4     TEXT,
    remark5     TEXT,
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS notify (
    notify_id      INTEGER PRIMARY KEY AUTOINCREMENT,
    content_id     TEXT NOT NULL,
    sender_id      TEXT,
    receiver_id    TEXT,
    message_type   TEXT,
    message_status TEXT,
    create_time    DATETIME
);

CREATE TABLE IF NOT EXISTS user_follow (
    id         INTEGER PRIMARY KEY AUTOINCREMENT,
    uid        TEXT NOT NULL,
    follow_uid TEXT NOT NULL
);

-- 电柜状态(share 的 ElectricCabinetStatusRecordMapper)
CREATE TABLE IF NOT EXISTS electric_cabinet_status_record (
    id                      INTEGER PRIMARY KEY AUTOINCREMENT,
    active_power_a          TEXT,
    active_power_b          TEXT,
    active_power_c          TEXT,
    current_phase_a         TEXT,
    current_phase_b         TEXT,
    current_phase_c         TEXT,
    dev_id                  TEXT,
    dev_uid                 TEXT,
    elec_ratio_ct           TEXT,
    factory_uid             TEXT,
    farm_code               TEXT,
    frequency               TEXT,
    positive_active_energy  TEXT,
    run_status              TEXT,
    switch_input1           TEXT,
    switch_input2           TEXT,
    switch_input3           TEXT,
    switch_input4           TEXT,
    total_active_power      TEXT,
    total_distortion_rate_a TEXT,
    total_distortion_rate_b TEXT,
    total_distortion_rate_c TEXT,
    total_power_factor      TEXT,
    update_time             TEXT DEFAULT (datetime('now', 'localtime')),
    voltage_phase_a         TEXT,
    voltage_phase_b         TEXT,
    voltage_phase_c         TEXT
);

-- 矿机记录与健康统计(share 的 HashPowerDbHourRepository、MinerHealthTableRepository 直接查询)
CREATE TABLE IF NOT EXISTS miner_records (
    farm_code      TEXT,
    realtime_ghsmm REAL,
    avg_ghsmm      REAL,
    pool_ghsmm     REAL,
    cdateTime      TEXT
);

CREATE TABLE IF NOT EXISTS m_health_statistic (
    customer_uid TEXT,
    now_date     TEXT,
    theory_hp    REAL,
    actual_hp    REAL
);
