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


-- 成本期间设置 of an org (ICostSettingApi): period_rule '0' ends each period on end_day, else natural months
CREATE TABLE IF NOT EXISTS ejc_procost_setting (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    period_rule VARCHAR(8),
    end_day VARCHAR(8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 实际成本明细: the cost rows business bills push (ICostDetailApi), by their source bill (source_id)
CREATE TABLE IF NOT EXISTS ejc_procost_cost_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    subject_id BIGINT,
    subject_code VARCHAR(64),
    subject_name VARCHAR(255),
    wbs_id BIGINT,
    wbs_code VARCHAR(64),
    wbs_name VARCHAR(255),
    source_id BIGINT,
    source_detail_id BIGINT,
    source_type VARCHAR(64),
    source_tab_type VARCHAR(64),
    source_bill_code VARCHAR(64),
    source_bill_name VARCHAR(255),
    source_bill_url VARCHAR(512),
    num DECIMAL(24,8),
    happen_mny DECIMAL(24,8),
    happen_tax_mny DECIMAL(24,8),
    happen_date DATETIME,
    create_user_name VARCHAR(255),
    effective_status INT,
    cost_type INT,
    cost_type_name VARCHAR(255),
    period VARCHAR(16),
    share_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_procost_cost_detail_source (source_id)
) DEFAULT CHARSET = utf8mb4;
