-- Tables of the equipment purchase service (ejc-proequipmentcorppur-web, part 127's
-- proequipmentcorppur): purchase acceptances and purchase plans.

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_acceptance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    out_rent_contract_id BIGINT,
    project_id BIGINT,
    acceptance_date DATETIME,
    acceptance_type INT,
    acceptance_standard_section_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_acceptance_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    contract_id BIGINT,
    equipment_type_id BIGINT,
    equipment_type VARCHAR(255),
    equipment_id BIGINT,
    equipment_code VARCHAR(255),
    equipment_name VARCHAR(255),
    company VARCHAR(255),
    manufacturer VARCHAR(255),
    equipment_factory_code VARCHAR(255),
    cur_accept_standard_section_num INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    project_id BIGINT,
    org_id BIGINT,
    plan_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_apply_detailed (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    doc_id BIGINT,
    doc_name VARCHAR(255),
    price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_code VARCHAR(255),
    contract_name VARCHAR(255),
    contract_performance_state VARCHAR(32),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    contract_mny DECIMAL(24,8),
    contract_tax_mny DECIMAL(24,8),
    sign_date DATETIME,
    target_result_id BIGINT,
    first_party_id BIGINT,
    first_party_name VARCHAR(255),
    main_contract_id BIGINT,
    main_contract_code VARCHAR(255),
    main_contract_name VARCHAR(255),
    supplement_flag INT,
    draft_type VARCHAR(32),
    contract_file_id BIGINT,
    contract_file_path VARCHAR(500),
    contract_file_sync_flag TINYINT(1),
    watermark_contract_file_id BIGINT,
    signature_status VARCHAR(32),
    effective_date DATETIME,
    filing_status INT,
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    org_id BIGINT,
    performance_status INT,
    effective_date DATETIME,
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    signature_status VARCHAR(32),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_contract_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    contract_file_id BIGINT,
    contract_file_path VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_contract_detailed (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    doc_category_id BIGINT,
    doc_id BIGINT,
    change_type VARCHAR(32),
    acceptance_quantity INT,
    source_id BIGINT,
    doc_name VARCHAR(255),
    price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_settlement (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    contract_name VARCHAR(255),
    supplier_id BIGINT,
    settlement_date DATETIME,
    settlement_mny DECIMAL(24,8),
    settlement_tax_mny DECIMAL(24,8),
    bill_push_flag INT,
    sign_status INT,
    signature_status INT,
    signature_type INT,
    settlement_type INT,
    system_id VARCHAR(255),
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(64),
    sup_operator_user_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_settlement_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    material_type_id BIGINT,
    material_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_settlement_fee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_contract_change_detailed (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    change_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    project_id BIGINT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_plan_detailed (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    doc_id BIGINT,
    doc_name VARCHAR(255),
    price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);
