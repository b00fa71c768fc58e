-- Tables of the assist centre's turnover materials (assist.rmat) and its stores (assist.store), ejc-assistrmat-web.

CREATE TABLE IF NOT EXISTS ejc_assistrmat_batch_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_batch_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    plan_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_batch_plan_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_batch_plan_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_change_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_change_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `change_id` BIGINT,
    `material_name` VARCHAR(255),
    `unit_price` DECIMAL(24,8),
    `history_price_area` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    change_draft_type INT,
    change_file_id BIGINT,
    change_file_path VARCHAR(255),
    commit_date DATETIME,
    contract_id BIGINT,
    performance_status INT,
    signature_status INT,
    watermark_contract_change_file_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `contract_name` VARCHAR(255),
    `contract_mny` DECIMAL(24,8),
    `contract_tax_mny` DECIMAL(24,8),
    `sign_date` DATETIME,
    `supplier_id` BIGINT,
    `supplier_name` VARCHAR(255),
    `org_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_change_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `change_id` BIGINT,
    `material_name` VARCHAR(255),
    `unit_price` DECIMAL(24,8),
    `history_price_area` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_change_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `change_id` BIGINT,
    `material_name` VARCHAR(255),
    `unit_price` DECIMAL(24,8),
    `history_price_area` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_change_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_change_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_change_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_change_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_check_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    check_nums_sum DECIMAL(24,8),
    delivery_detail_id BIGINT,
    material_name VARCHAR(255),
    pass_muster VARCHAR(255),
    rmat_date DATETIME,
    trans_scale DECIMAL(24,8),
    trans_scale_second VARCHAR(255),
    delivery_id BIGINT,
    check_id BIGINT,
    material_id BIGINT,
    material_code VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    spec VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    rent_calculation_type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_check (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_push_flag INT,
    check_date DATETIME,
    check_source VARCHAR(255),
    contract_id BIGINT,
    create_user_id BIGINT,
    delivery_id BIGINT,
    loadometer_weight VARCHAR(255),
    rmat_date DATETIME,
    supplier_sign_status INT,
    bill_state INT,
    contract_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    store_id BIGINT,
    store_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_assistrmat_check MODIFY loadometer_weight VARCHAR(255);

CREATE TABLE IF NOT EXISTS ejc_assistrmat_check_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    check_id BIGINT,
    settle_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    change_status INT,
    contract_mny DECIMAL(24,8),
    contract_name VARCHAR(255),
    contract_tax_mny DECIMAL(24,8),
    performance_status INT,
    sign_date DATETIME,
    signature_status INT,
    supplement_flag INT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_contract_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_convert (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    deviation_rate DECIMAL(24,8),
    trans_scale DECIMAL(24,8),
    org_id BIGINT,
    material_id BIGINT,
    unit_id BIGINT,
    unit_m_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_delivery_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    check_nums_sum DECIMAL(24,8),
    delivered_nums_sum DECIMAL(24,8),
    order_detail_id BIGINT,
    delivery_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_delivery (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    acceptance_state VARCHAR(255),
    disable_state VARCHAR(255),
    link_id BIGINT,
    order_id BIGINT,
    source_id VARCHAR(255),
    source_system_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_assistrmat_delivery MODIFY disable_state VARCHAR(255);

CREATE TABLE IF NOT EXISTS ejc_assistrmat_lose_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_lose (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    bill_date DATETIME,
    bill_state INT,
    contract_id BIGINT,
    settle_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_lose_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_order_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    order_id BIGINT,
    delivered_nums_sum DECIMAL(24,8),
    not_delivered_nums_sum DECIMAL(24,8),
    receive_nums_sum DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_order (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    deliver_state VARCHAR(255),
    denial_reason VARCHAR(255),
    link_id BIGINT,
    receive_state VARCHAR(255),
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_id BIGINT,
    disable_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_record_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_record_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_record_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_record_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_record_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_record_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_record_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_record_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_rent_calculate_daily (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_rent_calculate (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    contract_id BIGINT,
    rent_date DATETIME,
    settle_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_rent_calculate_month (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_rent_calculate_num (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_restitute_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_restitute (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    bill_state INT,
    contract_id BIGINT,
    restitute_date DATETIME,
    settle_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_restitute_maintain (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_restitute_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    restitute_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_restitute_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_rmat_flow (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    assist_num DECIMAL(24,8),
    assist_unit_id BIGINT,
    assist_unit_name VARCHAR(255),
    bill_type_code VARCHAR(255),
    contract_code VARCHAR(255),
    contract_id BIGINT,
    contract_name VARCHAR(255),
    contract_rmat_method VARCHAR(255),
    detail_date DATETIME,
    effective_state INT,
    material_code VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    num DECIMAL(24,8),
    org_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_code VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    rent_calculation_type VARCHAR(255),
    source_detail_id BIGINT,
    source_type VARCHAR(255),
    spec VARCHAR(255),
    store_id BIGINT,
    store_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    trans_scale DECIMAL(24,8),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    use_status VARCHAR(255),
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_settle_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_push_flag INT,
    bill_state INT,
    contract_id BIGINT,
    org_id BIGINT,
    project_id BIGINT,
    push_pool_flag INT,
    settle_date DATETIME,
    settle_mny DECIMAL(24,8),
    settle_tax_mny DECIMAL(24,8),
    settle_type INT,
    supplier_sign_status INT,
    total_settle_mny DECIMAL(24,8),
    total_settle_tax_mny DECIMAL(24,8),
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_settle_lease (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_settle_lose (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_settle_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_settle_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_settle_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    source_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_settle_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_settle_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_start_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_start (
    id BIGINT NOT NULL PRIMARY KEY,
    contract_id BIGINT,
    bill_state INT,
    tenant_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_stop_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_stop (
    id BIGINT NOT NULL PRIMARY KEY,
    contract_id BIGINT,
    bill_state INT,
    tenant_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_total_plan_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_total_plan_detail_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_total_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_total_plan_detail_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_total_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistrmat_total_plan_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_allot_in_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_allot_in (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_allot_out_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    allocat_id BIGINT,
    material_category_id BIGINT,
    material_category_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    material_spec VARCHAR(255),
    material_unit_id BIGINT,
    material_unit VARCHAR(255),
    surplus_num DECIMAL(24,8),
    allocat_num DECIMAL(24,8),
    allocat_price DECIMAL(24,8),
    allocat_tax_price DECIMAL(24,8),
    allocat_tax_rate DECIMAL(24,8),
    allocat_mny DECIMAL(24,8),
    allocat_tax_mny DECIMAL(24,8),
    allocat_tax DECIMAL(24,8),
    in_store_average_price DECIMAL(24,8),
    in_store_tax DECIMAL(24,8),
    in_store_mny DECIMAL(24,8),
    in_store_tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    in_store_tax_rate DECIMAL(24,8),
    net_worth_tax_mny DECIMAL(24,8),
    net_worth_mny DECIMAL(24,8),
    original_value_tax_price DECIMAL(24,8),
    original_value_price DECIMAL(24,8),
    original_value_tax_mny DECIMAL(24,8),
    original_value_mny DECIMAL(24,8),
    on_hand_num DECIMAL(24,8),
    allocat_blance_mny DECIMAL(24,8),
    allocat_blance_tax_mny DECIMAL(24,8),
    net_worth_tax DECIMAL(24,8),
    net_worth_tax_rate DECIMAL(24,8),
    material_code VARCHAR(255),
    allot_diff_mny DECIMAL(24,8),
    allot_diff_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_allot_out (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_flow (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    effective_date DATETIME,
    effective_state INT,
    in_out_flag INT,
    in_out_id BIGINT,
    in_out_type INT,
    in_out_type_name VARCHAR(255),
    last_share_date DATETIME,
    material_category_code VARCHAR(255),
    material_category_id BIGINT,
    material_category_name VARCHAR(255),
    material_code VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    material_spec VARCHAR(255),
    material_unit_id BIGINT,
    material_unit_name VARCHAR(255),
    mny DECIMAL(24,8),
    net_mny DECIMAL(24,8),
    net_tax_mny DECIMAL(24,8),
    num DECIMAL(24,8),
    out_lock_num DECIMAL(24,8),
    out_net_mny DECIMAL(24,8),
    out_net_tax_mny DECIMAL(24,8),
    out_num DECIMAL(24,8),
    out_use_flag INT,
    pick_contract_id BIGINT,
    pick_contract_name VARCHAR(255),
    pick_unit_id BIGINT,
    pick_unit_name VARCHAR(255),
    price DECIMAL(24,8),
    project_id BIGINT,
    project_name VARCHAR(255),
    purchase_price DECIMAL(24,8),
    purchase_tax_price DECIMAL(24,8),
    return_store_flag INT,
    source_bill_code VARCHAR(255),
    source_bill_date DATETIME,
    source_bill_detail_remark VARCHAR(255),
    source_detail_id BIGINT,
    source_id BIGINT,
    store_id BIGINT,
    store_name VARCHAR(255),
    surplus_mny DECIMAL(24,8),
    surplus_num DECIMAL(24,8),
    surplus_tax_mny DECIMAL(24,8),
    tax_mny DECIMAL(24,8),
    tax_price DECIMAL(24,8),
    tax_rate DECIMAL(24,8),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_code VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    tax DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_handle_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_handle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_in_out (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    in_bill_id BIGINT,
    effective_date DATETIME,
    effective_state INT DEFAULT 0,
    in_flow_id BIGINT,
    in_store_id BIGINT,
    material_id BIGINT,
    num DECIMAL(24,8),
    out_flow_id BIGINT,
    out_lock_num DECIMAL(24,8),
    out_net_mny DECIMAL(24,8),
    out_net_tax_mny DECIMAL(24,8),
    out_num DECIMAL(24,8),
    out_use_flag INT,
    price DECIMAL(24,8),
    purchase_mny DECIMAL(24,8),
    purchase_tax_mny DECIMAL(24,8),
    return_store_num DECIMAL(24,8),
    tax_price DECIMAL(24,8),
    in_out_type INT,
    in_out_type_name VARCHAR(255),
    out_bill_code VARCHAR(255),
    out_bill_detail_id BIGINT,
    out_bill_id BIGINT,
    out_date DATETIME,
    out_project_id BIGINT,
    out_project_name VARCHAR(255),
    out_store_id BIGINT,
    out_store_name VARCHAR(255),
    pick_contract_id BIGINT,
    pick_contract_name VARCHAR(255),
    pick_unit_id BIGINT,
    pick_unit_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_other_in_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    in_id BIGINT,
    material_category_id BIGINT,
    material_category_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    material_spec VARCHAR(255),
    material_unit_id BIGINT,
    material_unit_name VARCHAR(255),
    num DECIMAL(24,8),
    price DECIMAL(24,8),
    tax_price DECIMAL(24,8),
    tax_rate DECIMAL(24,8),
    mny DECIMAL(24,8),
    tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_other_in (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    source_type INT,
    in_date DATETIME,
    store_id BIGINT,
    store_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    in_mny DECIMAL(24,8),
    in_tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_pick_return_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_pick_return (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_process_cost (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mny DECIMAL(24,8),
    memo VARCHAR(255),
    cost_name VARCHAR(255),
    process_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_process (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_process_product (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_process_raw (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_return_goods_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_return_goods (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_store_check_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    check_id BIGINT,
    inventory DECIMAL(24,8),
    material_category_id BIGINT,
    material_category_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    spec VARCHAR(255),
    unit BIGINT,
    unit_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_store_check (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    check_date DATETIME,
    employee_id BIGINT,
    employee_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_code VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    store_id BIGINT,
    store_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_store (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    parent_org_id BIGINT,
    total_net_worth_tax DECIMAL(24,8),
    total_original_value_tax DECIMAL(24,8),
    total_residual_value_tax DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assiststore_surplus (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    instore_mny DECIMAL(24,8),
    instore_num DECIMAL(24,8),
    instore_tax_mny DECIMAL(24,8),
    material_id BIGINT,
    material_name VARCHAR(255),
    material_spec VARCHAR(255),
    material_unit_id BIGINT,
    net_worth_tax DECIMAL(24,8),
    original_value_tax DECIMAL(24,8),
    out_lock_mny DECIMAL(24,8),
    out_lock_num DECIMAL(24,8),
    out_lock_tax_mny DECIMAL(24,8),
    rent_num DECIMAL(24,8),
    residual_value_tax DECIMAL(24,8),
    return_goods_num DECIMAL(24,8),
    store_id BIGINT,
    surplus_mny DECIMAL(24,8),
    surplus_num DECIMAL(24,8),
    surplus_tax_mny DECIMAL(24,8),
    surplus_xz_num DECIMAL(24,8),
    surplus_kc_num DECIMAL(24,8),
    surplus_price DECIMAL(24,8),
    surplus_tax_price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
