-- Tables of the excel service (ejc-excel-web): acceptance bills and their material rows, which its exports read.

-- 验收单：一个项目在一份合同下验收的材料，明细行在 ejc_check_detail
CREATE TABLE IF NOT EXISTS ejc_check (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    contract_id BIGINT,
    contract_name VARCHAR(255),
    check_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
-- 验收单的材料明细
CREATE TABLE IF NOT EXISTS ejc_check_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    check_id BIGINT,
    material_name VARCHAR(255),
    spec VARCHAR(255),
    unit VARCHAR(64),
    check_num DECIMAL(20,4),
    check_tax_price DECIMAL(20,4),
    check_tax_mny DECIMAL(20,4),
    memo TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
