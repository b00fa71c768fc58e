-- zds material (204/205): the subcontract side (sub).

CREATE TABLE IF NOT EXISTS ejc_material_sub_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    contract_name VARCHAR(255),
    project_id BIGINT,
    supplier_name VARCHAR(255),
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
