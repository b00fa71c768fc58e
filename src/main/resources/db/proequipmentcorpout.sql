-- 127_business proequipmentcorpout: equipment rent-out contracts, their freeze bills, termination
-- agreements, changes and change records.

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    contract_name VARCHAR(255),
    contract_state INT,
    contract_performance_state INT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    contract_id BIGINT,
    contract_performance_state INT,
    bill_state INT,
    org_id BIGINT,
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    contract_id BIGINT,
    draft_type INT,
    signature_state VARCHAR(32),
    bill_state INT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_contract_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    contract_id BIGINT,
    contract_file_id BIGINT,
    signature_state VARCHAR(32),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_contract_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    change_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);
