-- Tables of the lock module (ejc-lock-web): CA locks, their use and deadline change registers,
-- the trading platforms with the locks opened on them, and the honesty library uploads.

-- CA锁库存储：锁的状态（在库、借用）与有效日期
CREATE TABLE IF NOT EXISTS ejc_bid_lock (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    lock_name VARCHAR(255),
    lock_state VARCHAR(255),
    deadline DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- CA锁使用登记：借用的锁（lockId），归还时间变了锁回到在库
CREATE TABLE IF NOT EXISTS ejc_bid_lock_use_register (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    org_id BIGINT,
    project_name VARCHAR(255),
    lock_id BIGINT,
    lock_name VARCHAR(255),
    lock_property VARCHAR(255),
    lock_model VARCHAR(255),
    return_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- CA锁延期变更：终审后锁（lockId）的有效日期改为 deadline
CREATE TABLE IF NOT EXISTS ejc_bid_lock_change_register (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    org_id BIGINT,
    apply_purposes VARCHAR(255),
    apply_org_name VARCHAR(255),
    lock_id BIGINT,
    lock_name VARCHAR(255),
    deadline DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 交易平台：开通的锁在子表 ejc_bid_platform_lock（pid）
CREATE TABLE IF NOT EXISTS ejc_bid_platform (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    org_id BIGINT,
    platform_name VARCHAR(255),
    platform_short_name VARCHAR(255),
    platform_register_state VARCHAR(255),
    platform_state VARCHAR(255),
    upload_file_num INT DEFAULT 0,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 交易平台的锁开通：平台（pid）的名称与状态随平台保存
CREATE TABLE IF NOT EXISTS ejc_bid_platform_lock (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    pid BIGINT,
    org_id BIGINT,
    lock_name VARCHAR(255),
    platform_name VARCHAR(255),
    platform_short_name VARCHAR(255),
    platform_register_state VARCHAR(255),
    platform_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 诚信库资料上传：终审后平台（platformId）的资料数加上 fileNum
CREATE TABLE IF NOT EXISTS ejc_bid_library_upload_file (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    platform_id BIGINT,
    platform_name VARCHAR(255),
    file_num INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
