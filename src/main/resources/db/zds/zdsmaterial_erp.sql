-- zds material (204/205): the ERP contracts, the price library (erp, pricelib, plan, cloudstore, pick, out, accept, asynchandler).

CREATE TABLE IF NOT EXISTS ejc_material_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    contract_name VARCHAR(255),
    org_id BIGINT,
    parent_org_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    sign_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_material_contract_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    material_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    detail_unit_name VARCHAR(255),
    detail_price DECIMAL(24,8),
    detail_tax_price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_promaterial_price_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    org_id BIGINT,
    project_department_id BIGINT,
    contract_id BIGINT,
    contract_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    material_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    unit_name VARCHAR(255),
    price DECIMAL(24,8),
    tax_price DECIMAL(24,8),
    sign_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
