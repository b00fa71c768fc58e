-- Tables of the assist centre's material purchase (assist.material), ejc-assistrmat-web.

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_batch_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_batch_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `plan_state` INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_change_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_change_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `change_id` BIGINT,
    `material_name` VARCHAR(255),
    `unit_price` DECIMAL(24,8),
    `history_price_area` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `change_draft_type` INT,
    `change_file_id` BIGINT,
    `change_file_path` VARCHAR(1000),
    `commit_date` DATETIME,
    `commit_user_code` VARCHAR(255),
    `commit_user_name` VARCHAR(1000),
    `contract_id` BIGINT,
    `performance_status` INT,
    `signature_status` INT,
    `watermark_contract_change_file_id` BIGINT,
    `contract_name` VARCHAR(255),
    `contract_mny` DECIMAL(24,8),
    `contract_tax_mny` DECIMAL(24,8),
    `sign_date` DATETIME,
    `supplier_id` BIGINT,
    `supplier_name` VARCHAR(255),
    `org_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_change_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_change_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_check_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `check_id` BIGINT,
    `check_nums_sum` DECIMAL(24,8),
    `delivery_detail_id` BIGINT,
    `delivery_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_check (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `bill_state` INT,
    `check_date` DATETIME,
    `check_source` VARCHAR(255),
    `contract_id` BIGINT,
    `create_user_id` BIGINT,
    `delivery_id` BIGINT,
    `settle_flag` INT,
    `supplier_sign_status` INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_contract_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `bill_push_flag` INT,
    `change_status` INT,
    `contract_mny` DECIMAL(24,8),
    `contract_name` VARCHAR(1000),
    `contract_tax_mny` DECIMAL(24,8),
    `performance_status` INT,
    `sign_date` DATETIME,
    `signature_status` INT,
    `supplement_flag` INT,
    `supplier_id` BIGINT,
    `supplier_name` VARCHAR(1000),
    `org_id` BIGINT,
    `org_name` VARCHAR(1000),
    `bill_state` INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_contract_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_contract_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `contract_id` BIGINT,
    `effective_date` DATETIME,
    `signature_status` INT,
    `bill_state` INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_delivery_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `check_nums_sum` DECIMAL(24,8),
    `delivered_nums_sum` DECIMAL(24,8),
    `delivery_id` BIGINT,
    `order_detail_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_delivery (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `acceptance_state` VARCHAR(255),
    `disable_state` VARCHAR(255),
    `link_id` BIGINT,
    `order_id` BIGINT,
    `source_id` VARCHAR(255),
    `source_system_id` BIGINT,
    `sup_operate_time` DATETIME,
    `sup_operator_name` VARCHAR(1000),
    `sup_operator_phone` VARCHAR(255),
    `sup_operator_user_code` VARCHAR(255),
    `supplier_id` BIGINT,
    `bill_code` VARCHAR(255),
    `org_id` BIGINT,
    `parent_org_id` BIGINT,
    `project_name` VARCHAR(1000),
    `contract_name` VARCHAR(1000),
    `first_party_name` VARCHAR(1000)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_order_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `delivered_nums_sum` DECIMAL(24,8),
    `not_delivered_nums_sum` DECIMAL(24,8),
    `receive_nums_sum` DECIMAL(24,8),
    `order_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_order (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `deliver_state` VARCHAR(255),
    `disable_state` VARCHAR(255),
    `receive_state` VARCHAR(255),
    `supplier_id` BIGINT,
    `denial_reason` VARCHAR(255),
    `link_id` BIGINT,
    `sup_operate_time` DATETIME,
    `sup_operator_name` VARCHAR(1000),
    `sup_operator_phone` VARCHAR(255),
    `sup_operator_user_code` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_record_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_record_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_record_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_record_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_settle_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `bill_state` INT,
    `contract_id` BIGINT,
    `settle_date` DATETIME,
    `supplier_sign_status` INT,
    `total_settle_mny` DECIMAL(24,8),
    `total_settle_tax_mny` DECIMAL(24,8),
    `settle_mny` DECIMAL(24,8),
    `settle_tax_mny` DECIMAL(24,8)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_settle_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_own_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `own_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistmaterial_own (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_state` INT,
    `category_name` VARCHAR(1000),
    `org_id` BIGINT,
    `project_id` BIGINT
) DEFAULT CHARSET = utf8mb4;
