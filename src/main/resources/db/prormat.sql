-- Tables of the project rent materials service (ejc-prormat-web), part 020's pro.rmat package.

CREATE TABLE IF NOT EXISTS ejc_prormat_batch_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    batch_id BIGINT,
    source_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_batch_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_code VARCHAR(255),
    plan_name VARCHAR(255),
    plan_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    org_id BIGINT,
    project_department_id BIGINT,
    material_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    spec VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    count DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    org_id BIGINT,
    project_department_id BIGINT,
    material_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    spec VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    count DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    org_id BIGINT,
    project_department_id BIGINT,
    material_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    spec VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    count DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_lease (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_total_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    total_id BIGINT,
    parent_id BIGINT,
    tree_index VARCHAR(255),
    org_id BIGINT,
    project_department_id BIGINT,
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    change_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_total_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    change_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
