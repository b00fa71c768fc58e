-- Tables of the equipment purchase service (ejc-proequipmentp-web, part 127's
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
    filing_ref INT,
    change_contract_signature_status INT,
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
ALTER TABLE ejc_proequipmentcorp_purchase_contract ADD COLUMN IF NOT EXISTS parent_org_id BIGINT;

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
    bill_code VARCHAR(255),
    signature_status VARCHAR(32),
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

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    purchase_acceptance_id BIGINT,
    equipment_id BIGINT,
    equipment_name VARCHAR(255),
    equipment_type_id BIGINT,
    equipment_type_name VARCHAR(255),
    asset_name VARCHAR(255),
    leave_factory_code VARCHAR(255),
    original_value DECIMAL(24,8),
    original_value_tax DECIMAL(24,8),
    asset_status INT,
    equipment_status INT,
    handle_mny DECIMAL(24,8),
    handle_tax_mny DECIMAL(24,8),
    equipment_standard_num INT,
    use_equipment_standard_num INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_amortize_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    equipment_type_id BIGINT,
    use_period INT,
    residual_value_rate DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_amortize (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    bill_date DATETIME,
    amortize_date DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    employee_name VARCHAR(255),
    category_name VARCHAR(255),
    source_type VARCHAR(255),
    proportion_flag VARCHAR(255),
    relation_flag VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_amortize_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    asset_id BIGINT,
    asset_name VARCHAR(255),
    equipment_id BIGINT,
    equipment_name VARCHAR(255),
    equipment_type_id BIGINT,
    equipment_type_name VARCHAR(255),
    leave_factory_code VARCHAR(255),
    amortize_set_id BIGINT,
    use_period INT,
    residual_value_rate DECIMAL(24,8),
    check_date DATETIME,
    last_amortize_date DATETIME,
    used_amortize_num INT,
    this_amortize_num INT,
    original_value DECIMAL(24,8),
    original_value_tax DECIMAL(24,8),
    net_worth DECIMAL(24,8),
    net_worth_tax DECIMAL(24,8),
    residual_value DECIMAL(24,8),
    residual_value_tax DECIMAL(24,8),
    amortize_mny DECIMAL(24,8),
    amortize_mny_tax DECIMAL(24,8),
    amortize_rate DECIMAL(24,8),
    subject_id BIGINT,
    subject_code VARCHAR(255),
    subject_name VARCHAR(255),
    wbs_id BIGINT,
    wbs_code VARCHAR(255),
    wbs_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_adjust_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    equipment_id BIGINT,
    equipment_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_allot_out (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    receive_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_allot_out_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    allocat_id BIGINT,
    asset_id BIGINT,
    leave_factory_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_handle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    bill_date DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    relation_flag INT,
    sum_handle_diff_mny DECIMAL(24,8),
    sum_handle_diff_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_handle_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    asset_id BIGINT,
    asset_name VARCHAR(255),
    equipment_name VARCHAR(255),
    leave_factory_code VARCHAR(255),
    handle_mny DECIMAL(24,8),
    handle_tax_mny DECIMAL(24,8),
    handle_diff_mny DECIMAL(24,8),
    handle_diff_tax_mny DECIMAL(24,8),
    subject_id BIGINT,
    subject_code VARCHAR(255),
    subject_name VARCHAR(255),
    wbs_id BIGINT,
    wbs_code VARCHAR(255),
    wbs_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    bill_date DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_scrap_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    asset_id BIGINT,
    asset_name VARCHAR(255),
    equipment_name VARCHAR(255),
    leave_factory_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    source_bill_code VARCHAR(255),
    source_type VARCHAR(255),
    asset_id BIGINT,
    asset_name VARCHAR(255),
    equipment_id BIGINT,
    equipment_name VARCHAR(255),
    leave_factory_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    record_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    clause_id BIGINT,
    bill_state INT,
    clause_content TEXT,
    contract_id BIGINT,
    change_id BIGINT,
    change_bid BIGINT,
    necessary_status TINYINT(1),
    necessary_status_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_contract_change_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    clause_id BIGINT,
    bill_state INT,
    clause_content TEXT,
    contract_id BIGINT,
    change_id BIGINT,
    src_tbl_id BIGINT,
    necessary_status TINYINT(1),
    necessary_status_name VARCHAR(255),
    contrast_flag TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_purchase_record_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    clause_id BIGINT,
    bill_state INT,
    clause_content TEXT,
    contract_id BIGINT,
    change_id BIGINT,
    src_tbl_id BIGINT,
    record_id BIGINT,
    necessary_status TINYINT(1),
    necessary_status_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_asset_maintain_artificial (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    maintain_id BIGINT,
    cost_name VARCHAR(255),
    money DECIMAL(24,8),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);
