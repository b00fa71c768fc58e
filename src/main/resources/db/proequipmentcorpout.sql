-- 127_business proequipmentcorpout: equipment rent-out contracts, their freeze bills, termination
-- agreements, changes and change records.

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    contract_name VARCHAR(255),
    contract_state INT,
    contract_performance_state VARCHAR(32),
    org_id BIGINT,
    contract_mny DECIMAL(24,8),
    contract_tax_mny DECIMAL(24,8),
    main_contract_id BIGINT,
    main_contract_code VARCHAR(255),
    main_contract_name VARCHAR(255),
    party_id BIGINT,
    party_name VARCHAR(255),
    purchase_type INT,
    signed_date DATETIME,
    supplement_flag INT,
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
    change_file_id BIGINT,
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

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_settlement (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    contract_id BIGINT,
    contract_code VARCHAR(255),
    contract_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    employee_name VARCHAR(255),
    rent_harbor_type INT,
    settlement_type INT,
    settlement_date DATETIME,
    settlement_mny DECIMAL(24,8),
    settlement_tax_mny DECIMAL(24,8),
    current_settlement_mny DECIMAL(24,8),
    current_settlement_tax_mny DECIMAL(24,8),
    bill_state INT,
    bill_push_flag INT,
    sign_status INT,
    signature_status INT,
    relation_flag VARCHAR(255),
    proportion_flag VARCHAR(255),
    system_id VARCHAR(255),
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_settlement_rental (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settlement_id BIGINT,
    rental_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_settlement_day (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settlement_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    day_mny DECIMAL(24,8),
    day_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_settlement_month (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settlement_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    month_mny DECIMAL(24,8),
    month_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_settlement_quantities (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settlement_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    quantities_mny DECIMAL(24,8),
    quantities_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_settlement_fee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settlement_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    fee_mny DECIMAL(24,8),
    fee_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_outequipmentcorp_rent_settlement_fragmentary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settlement_id BIGINT,
    source_id BIGINT,
    source_detail_id BIGINT,
    source_name VARCHAR(255),
    source_type INT,
    source_code VARCHAR(255),
    fragmentary_start_date DATETIME,
    fragmentary_end_date DATETIME,
    fragmentary_mny DECIMAL(24,8),
    fragmentary_tax_mny DECIMAL(24,8),
    fragmentary_tax_rate DECIMAL(24,8),
    fragmentary_tax DECIMAL(24,8),
    memo VARCHAR(255),
    wbs_id_fragmentary BIGINT,
    wbs_code_fragmentary VARCHAR(255),
    wbs_name_fragmentary VARCHAR(255),
    subject_id_fragmentary BIGINT,
    subject_code_fragmentary VARCHAR(255),
    subject_name_fragmentary VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);
