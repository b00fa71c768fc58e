-- Equipment purchase contracts and their record clauses (143_rmat, service ejc-rmat-web).
CREATE TABLE IF NOT EXISTS ejc_equipment_purchase_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    purchase_type VARCHAR(16),
    project_id BIGINT,
    project_name VARCHAR(255),
    contract_tax_mny DECIMAL(24, 8),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_equipment_purchase_record_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    record_id BIGINT,
    contract_clause_id BIGINT,
    contract_id BIGINT,
    clause_name VARCHAR(255),
    clause_content TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- Price flows of rent contracts' materials (144_rmat's PriceFlowApi).
CREATE TABLE IF NOT EXISTS ejc_rmat_price_flow (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    bill_type_code VARCHAR(64),
    flow_type INT,
    contract_id BIGINT,
    info_id VARCHAR(64),
    material_id BIGINT,
    use_status VARCHAR(8),
    detail_date DATETIME,
    price DECIMAL(24, 8),
    tax_price DECIMAL(24, 8),
    tax_rate DECIMAL(24, 8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- Start and stop bills of rent materials: only the columns that the program reads so far.
CREATE TABLE IF NOT EXISTS ejc_rmat_start (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_rmat_stop (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);
