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
