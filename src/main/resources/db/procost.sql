-- Tables of the procost service (ejc-procost-web, 119_procost).

CREATE TABLE IF NOT EXISTS ejc_bill_setting (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_type_code VARCHAR(255),
    bill_type VARCHAR(255),
    parameter TEXT,
    conditions TEXT,
    path VARCHAR(255),
    create_user_name VARCHAR(255),
    type INT,
    cost_type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_procost_cost_close (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    parent_org_id BIGINT,
    project_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_procost_report_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    report_id BIGINT,
    subject_name VARCHAR(255),
    ys_happen_mny_all DECIMAL(24,8),
    cb_happen_mny_all DECIMAL(24,8),
    ys_happen_mny DECIMAL(24,8),
    cb_happen_mny DECIMAL(24,8),
    happen_mny DECIMAL(24,8),
    srmbdif_mny DECIMAL(24,8),
    srmb_rate DECIMAL(24,8),
    srsjdif_mny DECIMAL(24,8),
    srsj_rate DECIMAL(24,8),
    mbsjdif_mny DECIMAL(24,8),
    mbsj_rate DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_procost_share_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    share_id BIGINT,
    bill_type VARCHAR(255),
    source_id BIGINT,
    happen_mny DECIMAL(24,8),
    happen_tax_mny DECIMAL(24,8),
    path VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_procost_unit_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    detail_unit_id BIGINT,
    detail_unit_name VARCHAR(255),
    conversion_unit_name VARCHAR(255),
    memo VARCHAR(255),
    scale_factor DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

