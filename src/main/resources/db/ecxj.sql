-- Tables of the price inquiry service (ejc-ecxj-web): the price comparisons, their suppliers (with the products they
-- quote) and their winners.

-- 二次询价比价单: compare_status 0 while it is open again
CREATE TABLE IF NOT EXISTS ejc_ecxj_compare (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    compare_status INT,
    crop_name VARCHAR(255),
    project_name VARCHAR(255),
    material_type_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_ecxj_compare_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    compare_id BIGINT,
    supplier_name VARCHAR(255),
    supplier_credit_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- A product a compare supplier (supplier_id) quotes
CREATE TABLE IF NOT EXISTS ejc_ecxj_compare_product (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    supplier_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_ecxj_compare_supplier_info (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    compare_id BIGINT,
    supplier_name VARCHAR(255),
    supplier_credit_code VARCHAR(255),
    push_status INT,
    push_mny DECIMAL(20,4),
    supplier_contract_phone VARCHAR(255),
    supplier_contract_person VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 对比单中尚未投标供应商信息Entity
CREATE TABLE IF NOT EXISTS ejc_ecxj_compare_supplier_tender (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    compare_id BIGINT,
    tender_supplier_name VARCHAR(255),
    supplier_credit_code VARCHAR(255),
    supplier_contract_person VARCHAR(255),
    supplier_contract_phone VARCHAR(255),
    tender_mny DECIMAL(20,4),
    tender_reason TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
