-- zds material (204/205): control plan sums, pick settings, expense accounts and purchase plan lines.

CREATE TABLE IF NOT EXISTS ejc_material_control_plan_sum (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_control_plan_sum_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    project_id BIGINT,
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    org_id BIGINT,
    org_code VARCHAR(255),
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    material_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_code VARCHAR(255),
    material_type_name VARCHAR(255),
    property_value TEXT,
    unit_id BIGINT,
    unit_name VARCHAR(64),
    num DECIMAL(24,8),
    plan_num DECIMAL(24,8),
    price DECIMAL(24,8),
    mny DECIMAL(24,8),
    memo VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_pro_pick_setting (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_pro_pick_setting_sub_range (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    setting_id BIGINT,
    setting_subcontractor_id BIGINT,
    contract_id BIGINT,
    project_id BIGINT,
    material_type_id BIGINT,
    material_type_code VARCHAR(255),
    material_type_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
