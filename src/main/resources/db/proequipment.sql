-- Tables of ejc-proequipment-web (011_business): equipment rent contracts, changes and their
-- records, acceptances, start/stop bills, ledgers, rentals and settlements, orders,
-- appearance checks, the price library, temporary contracts and payment applies.

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_change_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_change_detail (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_file_id BIGINT,
    contract_file_highlight_id BIGINT,
    contract_file_path VARCHAR(2048),
    contract_file_highlight_path VARCHAR(2048),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_change_other_cost (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_change_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_contract_detail (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_performance_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_contract_other_cost (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_contract_other_file (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    seq INT,
    file_name VARCHAR(255),
    file_memo VARCHAR(2048),
    model_flag INT,
    contract_id BIGINT,
    change_id BIGINT,
    change_bid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_contract_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    signature_state VARCHAR(255),
    contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_record_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_record_detail (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_record_other_cost (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_ac_record_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_appearance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    system_id VARCHAR(255),
    not_signature TINYINT(1),
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    bill_code VARCHAR(255),
    supplier_id BIGINT,
    bill_push_flag INT,
    contract_id BIGINT,
    appearance_date DATETIME,
    rent_end_date DATETIME,
    signature_name VARCHAR(255),
    bill_state INT,
    bill_state_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    contract_name VARCHAR(255),
    supplier_name VARCHAR(255),
    employee VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_appearance_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_order_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    deliver_nums_sum DECIMAL(24,8),
    receive_nums_sum DECIMAL(24,8),
    order_nums_sum DECIMAL(24,8),
    equipment_name VARCHAR(255),
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_order (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    order_flag INT,
    bill_code VARCHAR(255),
    equipment_name VARCHAR(255),
    receive_state INT,
    deliver_state INT,
    system_id VARCHAR(255),
    commit_id BIGINT,
    rent_type VARCHAR(255),
    project_name VARCHAR(255),
    supplier_name VARCHAR(255),
    supplier_id BIGINT,
    contract_id BIGINT,
    bill_state INT,
    receive_reason VARCHAR(2048),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    contract_name VARCHAR(255),
    employee VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_payment_apply_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    create_user_id BIGINT,
    pay_id BIGINT,
    cost_item VARCHAR(255),
    lasttime_amount DECIMAL(24,8),
    lasttime_scale DECIMAL(24,8),
    current_money DECIMAL(24,8),
    current_amount DECIMAL(24,8),
    current_scale DECIMAL(24,8),
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Also the table of the sub contracts' payment applies (prosub_pay.sql). The files run in
-- name order, so this one creates it: with the columns of both.
CREATE TABLE IF NOT EXISTS ejc_payment_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    settle_id BIGINT,
    settle_code VARCHAR(255),
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    contract_id BIGINT,
    bill_state INT,
    settle_num DECIMAL(24,8),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    contract_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    parent_org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0,
    parent_org_name VARCHAR(255),
    memo VARCHAR(255),
    contract_money DECIMAL(20,8),
    settle_date DATETIME
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_price_contract_collect (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_price_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settlement_date DATETIME,
    contract_id BIGINT,
    source_id BIGINT,
    contract_price DECIMAL(24,8),
    contract_tax_price DECIMAL(24,8),
    contract_mny DECIMAL(24,8),
    contract_tax_mny DECIMAL(24,8),
    out_flag INT,
    sign_date DATETIME,
    contract_num DECIMAL(24,8),
    doc_id BIGINT,
    rent_type INT,
    doc_code VARCHAR(255),
    doc_name VARCHAR(255),
    doc_category_id BIGINT,
    doc_category_name VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    doc_inner_code VARCHAR(255),
    spec VARCHAR(255),
    contract_name VARCHAR(255),
    contract_code VARCHAR(255),
    performance_status VARCHAR(255),
    pc_card_url VARCHAR(2048),
    area VARCHAR(255),
    area_name VARCHAR(255),
    target_result_id BIGINT,
    contract_tax_rate DECIMAL(24,8),
    memo VARCHAR(2048),
    manufacturer VARCHAR(255),
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_price_guide_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    doc_id BIGINT,
    rent_type INT,
    min_price DECIMAL(24,8),
    max_price DECIMAL(24,8),
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_price_guide (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_acceptance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    sign_status INT,
    check_state INT,
    contract_id BIGINT,
    contract_name VARCHAR(255),
    engineering_id BIGINT,
    engineering_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    acceptance_date DATETIME,
    entrance_rent_flag INT,
    bill_push_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_acceptance_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    factory_code VARCHAR(255),
    category_id BIGINT,
    category_name VARCHAR(255),
    specs VARCHAR(255),
    unit_name VARCHAR(255),
    plan_into_date DATETIME,
    plan_out_date DATETIME,
    production_manufactor VARCHAR(255),
    memo VARCHAR(2048),
    equipment_code VARCHAR(255),
    equipment_id BIGINT,
    name VARCHAR(255),
    num DECIMAL(24,8),
    rent_type_id BIGINT,
    rent_type_name VARCHAR(255),
    price DECIMAL(24,8),
    not_tax_price DECIMAL(24,8),
    meter_rent_date DATETIME,
    quantities_num DECIMAL(24,8),
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_change_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    bill_state INT,
    clause_content VARCHAR(2048),
    contract_id BIGINT,
    change_id BIGINT,
    change_bid BIGINT,
    src_tbl_id BIGINT,
    clause_content_name VARCHAR(255),
    clause_name_id BIGINT,
    necessary_status TINYINT(1),
    necessary_status_name VARCHAR(255),
    contrast_flag TINYINT(1),
    change_type VARCHAR(255),
    upd_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_change_contract_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    bill_state INT,
    payment_content VARCHAR(2048),
    contract_id BIGINT,
    change_id BIGINT,
    change_bid BIGINT,
    src_tbl_id BIGINT,
    payment_ratio DECIMAL(24,8),
    memo VARCHAR(2048),
    contrast_flag TINYINT(1),
    change_type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_change_day_detailed (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_change_month_detailed (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_change_other_detailed (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    bill_state INT,
    unit VARCHAR(255),
    price DECIMAL(24,8),
    num DECIMAL(24,8),
    tax_amount DECIMAL(24,8),
    tax DECIMAL(24,8),
    not_tax_price DECIMAL(24,8),
    not_tax_amount DECIMAL(24,8),
    memo VARCHAR(2048),
    contract_id BIGINT,
    change_id BIGINT,
    src_tbl_id BIGINT,
    before_price DECIMAL(24,8),
    before_num DECIMAL(24,8),
    before_tax_amount DECIMAL(24,8),
    before_tax DECIMAL(24,8),
    before_not_tax_price DECIMAL(24,8),
    before_not_tax_amount DECIMAL(24,8),
    contrast_flag TINYINT(1),
    tax_money DECIMAL(24,8),
    change_type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_change_quantities (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_change_total_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_change_total_plan_sub (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_clause_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_contract_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_file_id BIGINT,
    signature_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    bill_state INT,
    clause_content VARCHAR(2048),
    contract_id BIGINT,
    change_id BIGINT,
    change_bid BIGINT,
    pid BIGINT,
    clause_content_name VARCHAR(255),
    clause_name_id BIGINT,
    necessary_status TINYINT(1),
    necessary_status_name VARCHAR(255),
    upd_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    signature_state VARCHAR(255),
    filing_ref INT,
    effective_date DATETIME,
    signed_date DATETIME,
    contract_file_id BIGINT,
    contract_file_sync_flag INT,
    month_settlement VARCHAR(255),
    contract_tax DECIMAL(24,8),
    contract_name VARCHAR(255),
    contract_code VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    meter_rent_type VARCHAR(255),
    meter_rent_type_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_code VARCHAR(255),
    parent_org_name VARCHAR(255),
    rent_harbor_type INT,
    supplement_flag INT,
    main_contract_id BIGINT,
    main_contract_name VARCHAR(255),
    main_contract_code VARCHAR(255),
    party_id BIGINT,
    party_name VARCHAR(255),
    contract_mny DECIMAL(24,8),
    contract_tax_mny DECIMAL(24,8),
    purchase_type INT,
    contract_performance_state VARCHAR(255),
    project_id BIGINT,
    target_result_id BIGINT,
    filing_status INT,
    bill_state INT,
    contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_contract_other_file (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    seq INT,
    file_name VARCHAR(255),
    file_memo VARCHAR(2048),
    model_flag INT,
    contract_id BIGINT,
    change_id BIGINT,
    change_bid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_contract_payment_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    bill_state INT,
    payment_content VARCHAR(2048),
    contract_id BIGINT,
    pid BIGINT,
    change_bid BIGINT,
    payment_ratio DECIMAL(24,8),
    memo VARCHAR(2048),
    change_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_contract_payment_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_contract_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    signed_date DATETIME,
    change_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_day_detailed (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    equipment_id BIGINT,
    pid BIGINT,
    category_id BIGINT,
    category_name VARCHAR(255),
    equipment_code VARCHAR(255),
    name VARCHAR(255),
    unit_name VARCHAR(255),
    spec VARCHAR(255),
    day_rent_price DECIMAL(24,8),
    day_rent_not_tax_price DECIMAL(24,8),
    rent_num DECIMAL(24,8),
    rent_mny DECIMAL(24,8),
    rent_tax_mny DECIMAL(24,8),
    tax DECIMAL(24,8),
    memo VARCHAR(2048),
    production_manufactor VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_day_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    record_id BIGINT,
    equipment_id BIGINT,
    equipment_code VARCHAR(255),
    code VARCHAR(255),
    name VARCHAR(255),
    day_factory_code VARCHAR(255),
    category_id BIGINT,
    category_name VARCHAR(255),
    spec VARCHAR(255),
    unit_name VARCHAR(255),
    day_rent_price DECIMAL(24,8),
    stop_rent_price DECIMAL(24,8),
    tax DECIMAL(24,8),
    day_rent_not_tax_price DECIMAL(24,8),
    stop_rent_not_tax_price DECIMAL(24,8),
    plan_into_date DATETIME,
    plan_out_date DATETIME,
    production_manufactor VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_equipment_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_equipment_plan_sub (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_equipment_start (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    sign_status INT,
    bill_push_flag INT,
    entrance_rent_flag INT,
    supplier_id BIGINT,
    rent_type VARCHAR(255),
    contract_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);
ALTER TABLE ejc_proequipment_rent_equipment_start MODIFY rent_type VARCHAR(255);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_equipment_start_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    type_date DATETIME,
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_equipment_stop (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    sign_status INT,
    bill_state INT,
    contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_equipment_stop_sub (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_month_detailed (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    equipment_id BIGINT,
    pid BIGINT,
    category_id BIGINT,
    category_name VARCHAR(255),
    equipment_code VARCHAR(255),
    name VARCHAR(255),
    unit_name VARCHAR(255),
    spec VARCHAR(255),
    month_rent_price DECIMAL(24,8),
    month_rent_not_tax_price DECIMAL(24,8),
    rent_num DECIMAL(24,8),
    rent_mny DECIMAL(24,8),
    rent_tax_mny DECIMAL(24,8),
    tax DECIMAL(24,8),
    memo VARCHAR(2048),
    production_manufactor VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_month_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    record_id BIGINT,
    equipment_id BIGINT,
    equipment_code VARCHAR(255),
    code VARCHAR(255),
    name VARCHAR(255),
    month_factory_code VARCHAR(255),
    category_id BIGINT,
    category_name VARCHAR(255),
    spec VARCHAR(255),
    unit_name VARCHAR(255),
    month_rent_price DECIMAL(24,8),
    insufficient_month_day_rent_price DECIMAL(24,8),
    stop_rent_price DECIMAL(24,8),
    tax DECIMAL(24,8),
    month_rent_not_tax_price DECIMAL(24,8),
    insufficient_month_not_tax_rent_price DECIMAL(24,8),
    plan_into_date DATETIME,
    plan_out_date DATETIME,
    production_manufactor VARCHAR(255),
    day_tax_price DECIMAL(24,8),
    tax_mny DECIMAL(24,8),
    not_tax_month_price DECIMAL(24,8),
    day_rent_not_tax_price DECIMAL(24,8),
    not_tax_stop_price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_other_detailed (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_other_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_paramete_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    parameter_id BIGINT,
    equipment_state INT,
    operation_date DATETIME,
    source_type VARCHAR(255),
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_parameter (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    operation_date DATETIME,
    equipment_state INT,
    start_date DATETIME,
    acceptance_id BIGINT,
    source_id BIGINT,
    rent_harbor_type INT,
    acceptance_detail_id BIGINT,
    quantities_num DECIMAL(24,8),
    rent_type_id BIGINT,
    meter_rent_date DATETIME,
    stop_date DATETIME,
    out_date DATETIME,
    equipment_name VARCHAR(255),
    contract_id BIGINT,
    contract_name VARCHAR(255),
    engineering_id BIGINT,
    engineering_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    acceptance_date DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_code VARCHAR(255),
    parent_org_name VARCHAR(255),
    factory_code VARCHAR(255),
    category_id BIGINT,
    category_name VARCHAR(255),
    spec VARCHAR(255),
    unit_name VARCHAR(255),
    plan_into_date DATETIME,
    plan_out_date DATETIME,
    production_manufactor VARCHAR(255),
    memo VARCHAR(2048),
    equipment_code VARCHAR(255),
    equipment_id BIGINT,
    name VARCHAR(255),
    num DECIMAL(24,8),
    rent_num DECIMAL(24,8),
    rent_type_name VARCHAR(255),
    price DECIMAL(24,8),
    not_tax_price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_quantities_detailed (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    equipment_id BIGINT,
    pid BIGINT,
    category_id BIGINT,
    category_name VARCHAR(255),
    equipment_code VARCHAR(255),
    name VARCHAR(255),
    unit_name VARCHAR(255),
    spec VARCHAR(255),
    quantities_price DECIMAL(24,8),
    not_tax_quantities_price DECIMAL(24,8),
    rent_num DECIMAL(24,8),
    rent_mny DECIMAL(24,8),
    rent_tax_mny DECIMAL(24,8),
    quantities_num DECIMAL(24,8),
    tax DECIMAL(24,8),
    memo VARCHAR(2048),
    production_manufactor VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_quantities_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    record_id BIGINT,
    equipment_id BIGINT,
    quantities_price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_rental_day (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_detail_id BIGINT,
    source_type INT,
    rent_num INT,
    source_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    rent_day_tax_mny DECIMAL(24,8),
    rent_day_mny DECIMAL(24,8),
    day_rent_not_tax_price DECIMAL(24,8),
    rent_day_date INT,
    day_rent_price DECIMAL(24,8),
    stop_rent_not_tax_price DECIMAL(24,8),
    stop_rent_price DECIMAL(24,8),
    charging_start_date DATETIME,
    rent_day_tax DECIMAL(24,8),
    category_id BIGINT,
    category_name VARCHAR(255),
    equipment_id BIGINT,
    equipment_code VARCHAR(255),
    equipment_name VARCHAR(255),
    unit_name VARCHAR(255),
    spec VARCHAR(255),
    tax DECIMAL(24,8),
    rental_id BIGINT,
    source_name VARCHAR(255),
    source_code VARCHAR(255),
    day_factory_code VARCHAR(255),
    plan_into_date DATETIME,
    plan_out_date DATETIME,
    production_manufactor VARCHAR(255),
    charging_end_date DATETIME,
    equipment_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_rental (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    settlement_state INT,
    relation_flag VARCHAR(255),
    rental_type VARCHAR(255),
    proportion_flag VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    contract_id BIGINT,
    rental_date DATETIME,
    rent_total_mny DECIMAL(24,8),
    rent_total_tax_mny DECIMAL(24,8),
    rent_total_tax DECIMAL(24,8),
    rent_type VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    org_id BIGINT,
    org_code VARCHAR(255),
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_code VARCHAR(255),
    parent_org_name VARCHAR(255),
    contract_name VARCHAR(255),
    contract_code VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    meter_rent_type VARCHAR(255),
    meter_rent_type_name VARCHAR(255),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);
ALTER TABLE ejc_proequipment_rent_rental MODIFY rent_type VARCHAR(255);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_rental_month (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_detail_id BIGINT,
    source_type INT,
    rent_num INT,
    rent_day_date INT,
    rent_month_mny DECIMAL(24,8),
    rent_month_tax_mny DECIMAL(24,8),
    rent_month_date INT,
    source_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    not_tax_stop_price DECIMAL(24,8),
    stop_rent_price DECIMAL(24,8),
    charging_start_date DATETIME,
    charging_end_date DATETIME,
    month_rent_not_tax_price DECIMAL(24,8),
    month_rent_price DECIMAL(24,8),
    insufficient_month_not_tax_rent_price DECIMAL(24,8),
    insufficient_month_day_rent_price DECIMAL(24,8),
    rent_month_tax DECIMAL(24,8),
    category_id BIGINT,
    category_name VARCHAR(255),
    equipment_id BIGINT,
    equipment_code VARCHAR(255),
    equipment_name VARCHAR(255),
    unit_name VARCHAR(255),
    spec VARCHAR(255),
    tax DECIMAL(24,8),
    rental_id BIGINT,
    source_name VARCHAR(255),
    source_code VARCHAR(255),
    month_factory_code VARCHAR(255),
    plan_into_date DATETIME,
    plan_out_date DATETIME,
    production_manufactor VARCHAR(255),
    day_tax_price DECIMAL(24,8),
    tax_mny DECIMAL(24,8),
    not_tax_month_price DECIMAL(24,8),
    day_rent_not_tax_price DECIMAL(24,8),
    equipment_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_rental_quantities (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_detail_id BIGINT,
    source_type INT,
    source_id BIGINT,
    rent_num INT,
    subject_id BIGINT,
    wbs_id BIGINT,
    rent_quantities_tax_mny DECIMAL(24,8),
    rent_quantities_mny DECIMAL(24,8),
    equipment_id BIGINT,
    charging_start_date DATETIME,
    rent_quantities_tax DECIMAL(24,8),
    category_id BIGINT,
    category_name VARCHAR(255),
    equipment_code VARCHAR(255),
    equipment_name VARCHAR(255),
    unit_name VARCHAR(255),
    spec VARCHAR(255),
    not_tax_quantities_price DECIMAL(24,8),
    quantities_price DECIMAL(24,8),
    tax DECIMAL(24,8),
    rental_id BIGINT,
    quantities_num DECIMAL(24,8),
    source_name VARCHAR(255),
    quantities_factory_code VARCHAR(255),
    billing_unit_name VARCHAR(255),
    charging_end_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_settlement_day (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    equipment_type_id BIGINT,
    equipment_type_name VARCHAR(255),
    equipment_id BIGINT,
    equipment_code VARCHAR(255),
    equipment_name VARCHAR(255),
    unit_id BIGINT,
    unit VARCHAR(255),
    day_num DECIMAL(24,8),
    spec VARCHAR(255),
    day_mny DECIMAL(24,8),
    day_tax_mny DECIMAL(24,8),
    day_price DECIMAL(24,8),
    day_tax_price DECIMAL(24,8),
    day_tax_rate DECIMAL(24,8),
    settlement_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_settlement (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    relation_flag VARCHAR(255),
    proportion_flag VARCHAR(255),
    sign_status INT,
    signature_status INT,
    system_id VARCHAR(255),
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    contract_id BIGINT,
    project_id BIGINT,
    org_id BIGINT,
    settlement_mny DECIMAL(24,8),
    settlement_tax_mny DECIMAL(24,8),
    bill_state INT,
    settlement_date DATETIME,
    supplier_id BIGINT,
    settlement_type INT,
    bill_push_flag INT,
    current_settlement_tax_mny DECIMAL(24,8),
    current_settlement_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_settlement_fee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    fee_tax_mny DECIMAL(24,8),
    fee_mny DECIMAL(24,8),
    settlement_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_settlement_fragmentary (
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
    memo VARCHAR(2048),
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_settlement_month (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    equipment_type_id BIGINT,
    equipment_type_name VARCHAR(255),
    equipment_id BIGINT,
    equipment_code VARCHAR(255),
    equipment_name VARCHAR(255),
    unit_id BIGINT,
    unit VARCHAR(255),
    month_num DECIMAL(24,8),
    spec VARCHAR(255),
    month_mny DECIMAL(24,8),
    month_tax_mny DECIMAL(24,8),
    month_price DECIMAL(24,8),
    month_tax_price DECIMAL(24,8),
    month_tax_rate DECIMAL(24,8),
    settlement_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_settlement_quantities (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    equipment_type_id BIGINT,
    equipment_type_name VARCHAR(255),
    equipment_id BIGINT,
    equipment_code VARCHAR(255),
    equipment_name VARCHAR(255),
    unit_id BIGINT,
    unit VARCHAR(255),
    quantities_num DECIMAL(24,8),
    spec VARCHAR(255),
    quantities_mny DECIMAL(24,8),
    quantities_tax_mny DECIMAL(24,8),
    quantities_price DECIMAL(24,8),
    quantities_tax_price DECIMAL(24,8),
    quantities_tax_rate DECIMAL(24,8),
    settlement_id BIGINT,
    subject_id BIGINT,
    wbs_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_settlement_rental (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    rental_tax_mny DECIMAL(24,8),
    settlement_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_total_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    change_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_total_plan_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_total_plan_history_sub (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_total_plan_sub (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_special_process_management_detail (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_special_process_management (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_change_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    bill_state INT,
    clause_content VARCHAR(2048),
    contract_id BIGINT,
    change_id BIGINT,
    change_bid BIGINT,
    src_tbl_id BIGINT,
    clause_content_name VARCHAR(255),
    clause_name_id BIGINT,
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_change_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_change_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    bill_state INT,
    clause_content VARCHAR(2048),
    contract_id BIGINT,
    change_id BIGINT,
    change_bid BIGINT,
    pid BIGINT,
    clause_content_name VARCHAR(255),
    clause_name_id BIGINT,
    necessary_status TINYINT(1),
    necessary_status_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_clause_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_contract_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_contract_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_equipment_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_equipment_detailed (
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

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_equipment_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_other_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_payment_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    bill_state INT,
    payment_content VARCHAR(2048),
    contract_id BIGINT,
    pid BIGINT,
    change_bid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_payment_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_use_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    record_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_use_apply_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    equipment_exit_code VARCHAR(255),
    equipment_type VARCHAR(255),
    equipment_type_id BIGINT,
    equipment_name VARCHAR(255),
    equipment_name_id BIGINT,
    spec VARCHAR(255),
    billing_unit VARCHAR(255),
    rent_type VARCHAR(255),
    purchase_price DECIMAL(24,8),
    billing_workload DECIMAL(24,8),
    apply_num DECIMAL(24,8),
    detail_memo VARCHAR(2048),
    contract_id BIGINT,
    pid BIGINT,
    equipment_id BIGINT,
    apply_mny DECIMAL(24,8),
    source_type INT,
    source_id BIGINT,
    rent_type_id BIGINT,
    meter_rent_type VARCHAR(255),
    meter_rent_type_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_use_record_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    settle_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_use_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    sign_status INT,
    rental_flag INT,
    start_date DATETIME,
    end_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_use_record_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    equipment_id BIGINT,
    equipment_name VARCHAR(255),
    equipment_exit_code VARCHAR(255),
    equipment_type_id BIGINT,
    equipment_type VARCHAR(255),
    spec VARCHAR(255),
    unit VARCHAR(255),
    billing_workload DECIMAL(24,8),
    contract_tax_price DECIMAL(24,8),
    contract_price DECIMAL(24,8),
    billing_unit VARCHAR(255),
    mny DECIMAL(24,8),
    tax_mny DECIMAL(24,8),
    tax DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);


-- 临时设备使用记录、临时设备结算单（供方签字回写，项目的临时设备结算金额）与供方推送的发货单
CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_use_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    sign_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_temporary_settlement (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    settlement_tax_mny DECIMAL(24,8),
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    sign_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipment_rent_delivery (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    source_id BIGINT,
    system_id VARCHAR(255),
    order_id BIGINT,
    order_bill_code VARCHAR(255),
    contract_id BIGINT,
    contract_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    deliver_name VARCHAR(255),
    deliver_phone VARCHAR(255),
    arrive_date DATETIME,
    check_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);
