-- zds material (204/205): the subcontract side (sub).

CREATE TABLE IF NOT EXISTS ejc_material_sub_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    contract_name VARCHAR(255),
    project_id BIGINT,
    supplier_name VARCHAR(255),
    source_project_id VARCHAR(64),
    source_contract_id VARCHAR(64),
    source_supplier_id VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_sub_auditor_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    org_id BIGINT,
    org_code VARCHAR(255),
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_code VARCHAR(255),
    parent_org_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_sub_auditor_contract_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    auditor_set_id BIGINT,
    contract_id BIGINT,
    contract_code VARCHAR(255),
    contract_name VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    supplier_name VARCHAR(255),
    auditor_id BIGINT,
    auditor_code VARCHAR(255),
    auditor_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_sub_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    parent_org_id BIGINT,
    project_id BIGINT,
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    project_management_name VARCHAR(255),
    sub_contract_id BIGINT,
    sub_contract_code VARCHAR(255),
    sub_contract_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    price_type VARCHAR(255),
    specialty_type VARCHAR(255),
    sub_link_id BIGINT,
    sub_link_code VARCHAR(255),
    sub_link_name VARCHAR(255),
    sup_sub_link_id BIGINT,
    sub_manager_id BIGINT,
    sup_sub_manager_id BIGINT,
    mat_worker_id BIGINT,
    create_user_id BIGINT,
    fill_status INT,
    reject_cause VARCHAR(1000),
    source_id VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_sub_settle_template (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    attachment_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_sub_settle_file (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    attachment_id BIGINT,
    attachment_name VARCHAR(255),
    source_file_id BIGINT,
    source_file_path VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_sub_settle_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    settle_status INT,
    employee_id BIGINT,
    employee_code VARCHAR(64),
    employee_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
