-- Tables of the accounting platform settings (accplat): influence factors and, per bill type,
-- the bill field that each influence factor is read from.

CREATE TABLE IF NOT EXISTS ejc_accplat_influence (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    name VARCHAR(255),
    memo VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_bill_influence_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_type_id BIGINT,
    bill_type_code VARCHAR(64),
    influence_id BIGINT,
    column_expression VARCHAR(512),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_accplat_bill_influence_set_billtype (bill_type_code)
) DEFAULT CHARSET = utf8mb4;

-- Subjects, auxiliary items, the account book and auxiliary item of each bill type, the voucher
-- templates and the origin vouchers that a bill's voucher is built into (IVoucherApi).

CREATE TABLE IF NOT EXISTS ejc_accplat_subject (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    subject_chart_id BIGINT,
    subject_code VARCHAR(64),
    subject_name VARCHAR(255),
    auxiliary_ids VARCHAR(512),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_auxiliary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    auxiliary_code VARCHAR(64),
    auxiliary_name VARCHAR(255),
    refer_code VARCHAR(128),
    compare_app_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_bill_accbook_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_type_code VARCHAR(64),
    source_org_id BIGINT,
    condition_expression VARCHAR(1024),
    accbook_id BIGINT,
    accbook_code VARCHAR(64),
    accbook_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_bill_auxiliary_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_type_code VARCHAR(64),
    auxiliary_id BIGINT,
    auxiliary_code VARCHAR(64),
    auxiliary_name VARCHAR(255),
    refer_code VARCHAR(128),
    column_expression VARCHAR(512),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_voucher_template (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    src_bill_type_code VARCHAR(64),
    business_type VARCHAR(64),
    accbook_id BIGINT,
    accbook_code VARCHAR(64),
    accbook_name VARCHAR(255),
    subject_chart_id BIGINT,
    voucher_type VARCHAR(128),
    rate_type VARCHAR(64),
    currency_code VARCHAR(64),
    bill_code_column VARCHAR(512),
    business_date_column VARCHAR(512),
    src_bill_org_column VARCHAR(512),
    marker_column VARCHAR(512),
    src_bill_pc_url VARCHAR(1024),
    entry_merge_rule VARCHAR(128),
    mny_null_filter_flag TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_voucher_template_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    voucher_template_id BIGINT,
    condition_expression VARCHAR(1024),
    condition_expression_view VARCHAR(1024),
    description_flag VARCHAR(64),
    description_expression VARCHAR(1024),
    description_expression_view VARCHAR(1024),
    subject_rule_flag VARCHAR(64),
    subject_rule_id BIGINT,
    subject_rule_code VARCHAR(64),
    subject_rule_name VARCHAR(255),
    direction_flag VARCHAR(16),
    mny_expression VARCHAR(1024),
    mny_expression_view VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_origin_voucher (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    src_bill_type_id BIGINT,
    src_bill_type_code VARCHAR(64),
    src_bill_type_name VARCHAR(255),
    src_system_code VARCHAR(64),
    src_system_name VARCHAR(255),
    src_bill_id BIGINT,
    src_bill_code VARCHAR(128),
    src_bill_pc_url VARCHAR(1024),
    src_bill_org_id BIGINT,
    src_bill_org_code VARCHAR(64),
    src_bill_org_name VARCHAR(255),
    voucher_create_time DATETIME,
    voucher_date DATETIME,
    business_date DATETIME,
    marker_id BIGINT,
    marker_code VARCHAR(64),
    marker_name VARCHAR(255),
    voucher_type_code VARCHAR(64),
    voucher_type_name VARCHAR(255),
    accbook_id BIGINT,
    accbook_code VARCHAR(64),
    accbook_name VARCHAR(255),
    finance_system_code VARCHAR(64),
    voucher_template_id BIGINT,
    debit_total_mny DECIMAL(20,8),
    credit_total_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_origin_voucher_entry (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    origin_voucher_id BIGINT,
    entry_description VARCHAR(1024),
    subject_id BIGINT,
    subject_code VARCHAR(64),
    subject_name VARCHAR(255),
    auxiliary_ids VARCHAR(512),
    auxiliary_info VARCHAR(2048),
    debit_original_mny DECIMAL(20,8),
    credit_original_mny DECIMAL(20,8),
    direction_flag VARCHAR(16),
    rate_type VARCHAR(64),
    currency_code VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_origin_voucher_auxiliary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    auxiliary_id BIGINT,
    auxiliary_code VARCHAR(64),
    auxiliary_name VARCHAR(255),
    auxiliary_value_id BIGINT,
    auxiliary_value_code VARCHAR(128),
    auxiliary_value_name VARCHAR(255),
    entry_id BIGINT,
    origin_voucher_id BIGINT,
    auxiliary_fs_code VARCHAR(64),
    auxiliary_fs_value VARCHAR(128),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
