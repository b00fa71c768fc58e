-- Tables of the project rent materials service (ejc-prormat-web), part 020's pro.rmat package.

CREATE TABLE IF NOT EXISTS ejc_prormat_batch_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    batch_id BIGINT,
    source_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_batch_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_code VARCHAR(255),
    plan_name VARCHAR(255),
    plan_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    org_id BIGINT,
    project_department_id BIGINT,
    material_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    spec VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    count DECIMAL(24,8),
    unit_price DECIMAL(24,8),
    unit_tax_price DECIMAL(24,8),
    stop_unit_price DECIMAL(24,8),
    stop_unit_tax_price DECIMAL(24,8),
    tax_rate DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    org_id BIGINT,
    project_department_id BIGINT,
    material_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    spec VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    count DECIMAL(24,8),
    unit_price DECIMAL(24,8),
    unit_tax_price DECIMAL(24,8),
    stop_unit_price DECIMAL(24,8),
    stop_unit_tax_price DECIMAL(24,8),
    tax_rate DECIMAL(24,8),
    lack_month_day_unit_price DECIMAL(24,8),
    lack_month_day_unit_tax_price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    org_id BIGINT,
    project_department_id BIGINT,
    material_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    spec VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    count DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_lease (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_total_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    total_id BIGINT,
    parent_id BIGINT,
    tree_index VARCHAR(255),
    org_id BIGINT,
    project_department_id BIGINT,
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    change_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_total_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    change_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_change_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_change_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    change_draft_type VARCHAR(255),
    change_file_id BIGINT,
    change_file_path VARCHAR(255),
    commit_date DATETIME,
    contract_id BIGINT,
    performance_status VARCHAR(255),
    signature_status INT,
    watermark_contract_change_file_id BIGINT,
    bill_state INT,
    change_date DATETIME,
    change_version INT,
    contract_mny DECIMAL(24,8),
    contract_name VARCHAR(255),
    contract_tax_mny DECIMAL(24,8),
    main_contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_prormat_change MODIFY change_draft_type VARCHAR(255);

CREATE TABLE IF NOT EXISTS ejc_prormat_change_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_change_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_change_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_change_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_change_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_change_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_check_detail (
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
    contract_detail_id BIGINT,
    deliver_nums_sum DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_check (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_push_flag VARCHAR(255),
    check_date DATETIME,
    check_source VARCHAR(255),
    contract_id BIGINT,
    create_user_id BIGINT,
    delivery_id BIGINT,
    loadometer_weight DECIMAL(24,8),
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
    check_source_name VARCHAR(255),
    contract_code VARCHAR(255),
    contract_rmat_method VARCHAR(255),
    org_code VARCHAR(255),
    parent_org_code VARCHAR(255),
    project_code VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplement_record VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sum_pay_mny DECIMAL(24,8),
    sum_prepay_mny DECIMAL(24,8),
    bill_code VARCHAR(255),
    bill_state INT,
    change_status INT,
    contract_mny DECIMAL(24,8),
    contract_name VARCHAR(255),
    contract_tax_mny DECIMAL(24,8),
    performance_status VARCHAR(255),
    sign_date DATETIME,
    signature_status INT,
    supplement_flag INT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    add_type INT,
    bill_push_flag VARCHAR(255),
    contract_file_id BIGINT,
    contract_file_path VARCHAR(255),
    contract_file_sync_flag TINYINT(1),
    draft_type VARCHAR(255),
    filing_ref INT,
    filing_status INT,
    month_settlement_day INT,
    org_code VARCHAR(255),
    parent_org_code VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    project_code VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    push_pool_flag VARCHAR(255),
    rent_calculation_type VARCHAR(255),
    watermark_contract_file_id BIGINT,
    change_code VARCHAR(255),
    change_contract_name VARCHAR(255),
    change_contract_signature_status INT,
    change_date DATETIME,
    change_draft_type VARCHAR(255),
    change_file_id BIGINT,
    change_id BIGINT,
    change_version INT,
    changing_mny DECIMAL(24,8),
    changing_tax_mny DECIMAL(24,8),
    target_result_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_prormat_contract MODIFY change_draft_type VARCHAR(255);

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_other_file (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    seq INT,
    file_name VARCHAR(255),
    file_memo VARCHAR(255),
    model_flag INT,
    contract_id BIGINT,
    change_id BIGINT,
    change_bid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    draft_type INT,
    effective_date DATETIME,
    signature_status INT,
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_contract_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_delivery_detail (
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

CREATE TABLE IF NOT EXISTS ejc_prormat_delivery (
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
ALTER TABLE ejc_prormat_delivery MODIFY disable_state VARCHAR(255);

CREATE TABLE IF NOT EXISTS ejc_prormat_lose_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_detail_id BIGINT,
    date DATETIME,
    lose_num DECIMAL(24,8),
    rent_calculation_type VARCHAR(255),
    use_status VARCHAR(255),
    lose_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_need_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    nums DECIMAL(24,8),
    surplus_nums DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_need_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_order_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    order_id BIGINT,
    material_id BIGINT,
    material_source_id VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    material_code VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    spec VARCHAR(255),
    plan_nums_sum DECIMAL(24,8),
    receive_nums_sum DECIMAL(24,8),
    contract_nums_sum DECIMAL(24,8),
    contract_surplus_nums_sum DECIMAL(24,8),
    price DECIMAL(24,8),
    mny DECIMAL(24,8),
    memo VARCHAR(255),
    not_delivered_nums_sum DECIMAL(24,8),
    detail_type INT,
    rent_calculation_type VARCHAR(255),
    delivered_nums_sum DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_record_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_record_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    count DECIMAL(24,8),
    material_id BIGINT,
    material_type_id BIGINT,
    source_bid BIGINT,
    record_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    change_date DATETIME,
    sign_date DATETIME,
    change_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_record_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    count DECIMAL(24,8),
    material_id BIGINT,
    material_type_id BIGINT,
    source_bid BIGINT,
    record_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_record_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_record_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_record_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_record_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_record_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_rent_calculate_daily (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    daily_rent_mny DECIMAL(24,8),
    daily_rent_tax_mny DECIMAL(24,8),
    daily_tax DECIMAL(24,8),
    material_id BIGINT,
    num DECIMAL(24,8),
    rent_day_date INT,
    stop_unit_price DECIMAL(24,8),
    stop_unit_tax_price DECIMAL(24,8),
    subject_code VARCHAR(255),
    subject_id BIGINT,
    subject_name VARCHAR(255),
    unit_price DECIMAL(24,8),
    unit_tax_price DECIMAL(24,8),
    wbs_code VARCHAR(255),
    wbs_id BIGINT,
    wbs_name VARCHAR(255),
    contract_detail_id BIGINT,
    end_date DATETIME,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    source_id BIGINT,
    spec VARCHAR(255),
    start_date DATETIME,
    tax_rate DECIMAL(24,8),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    use_status VARCHAR(255),
    rent_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_rent_calculate (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    contract_id BIGINT,
    rent_date DATETIME,
    settle_flag INT,
    bill_code VARCHAR(255),
    calculate_type VARCHAR(255),
    contract_code VARCHAR(255),
    contract_name VARCHAR(255),
    dept_id BIGINT,
    dept_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    proportion_flag VARCHAR(255),
    relation_flag VARCHAR(255),
    rent_mny DECIMAL(24,8),
    rent_tax DECIMAL(24,8),
    rent_tax_mny DECIMAL(24,8),
    rent_type VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    month_settlement_day INT,
    org_code VARCHAR(255),
    parent_org_code VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    rent_calculation_type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_rent_calculate_month (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    end_date DATETIME,
    lack_month_day_unit_price DECIMAL(24,8),
    lack_month_day_unit_tax_price DECIMAL(24,8),
    material_id BIGINT,
    month_rent_mny DECIMAL(24,8),
    month_rent_tax_mny DECIMAL(24,8),
    month_tax DECIMAL(24,8),
    num DECIMAL(24,8),
    rent_day_date INT,
    rent_id BIGINT,
    rent_month_date INT,
    start_date DATETIME,
    stop_unit_price DECIMAL(24,8),
    stop_unit_tax_price DECIMAL(24,8),
    subject_code VARCHAR(255),
    subject_id BIGINT,
    subject_name VARCHAR(255),
    unit_price DECIMAL(24,8),
    unit_tax_price DECIMAL(24,8),
    wbs_code VARCHAR(255),
    wbs_id BIGINT,
    wbs_name VARCHAR(255),
    contract_detail_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    source_id BIGINT,
    spec VARCHAR(255),
    tax_rate DECIMAL(24,8),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    use_status VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_rent_calculate_num (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    num_rent_mny DECIMAL(24,8),
    num_rent_tax_mny DECIMAL(24,8),
    rent_id BIGINT,
    subject_code VARCHAR(255),
    subject_id BIGINT,
    subject_name VARCHAR(255),
    wbs_code VARCHAR(255),
    wbs_id BIGINT,
    wbs_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_restitute_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_detail_id BIGINT,
    date DATETIME,
    full_num DECIMAL(24,8),
    maintain_num DECIMAL(24,8),
    rent_calculation_type VARCHAR(255),
    scrap_num DECIMAL(24,8),
    use_status VARCHAR(255),
    restitute_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_restitute_maintain (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_id BIGINT,
    material_name VARCHAR(255),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    material_code VARCHAR(255),
    spec VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    maintain_num DECIMAL(24,8),
    maintain_name VARCHAR(255),
    mny DECIMAL(24,8),
    maintain_unit VARCHAR(255),
    maintain_price DECIMAL(24,8),
    tax_rate DECIMAL(24,8),
    tax DECIMAL(24,8),
    memo VARCHAR(255),
    restitute_id BIGINT,
    sum_maintain_tax_mny DECIMAL(24,8),
    sum_maintain_mny DECIMAL(24,8),
    maintain_tax_price DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_restitute_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    offset_mny DECIMAL(24,8),
    sum_apply_mny DECIMAL(24,8),
    sum_pay_mny DECIMAL(24,8),
    bill_code VARCHAR(255),
    bill_push_flag VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    org_id BIGINT,
    project_id BIGINT,
    push_pool_flag VARCHAR(255),
    settle_date DATETIME,
    settle_mny DECIMAL(24,8),
    settle_tax_mny DECIMAL(24,8),
    settle_type VARCHAR(255),
    supplier_sign_status INT,
    total_settle_mny DECIMAL(24,8),
    total_settle_tax_mny DECIMAL(24,8),
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    cost_mny DECIMAL(24,8),
    cost_tax_mny DECIMAL(24,8),
    proportion_flag VARCHAR(255),
    relation_flag VARCHAR(255),
    rent_mny DECIMAL(24,8),
    rent_tax_mny DECIMAL(24,8),
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    cost_tax DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_lose (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    settle_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    source_type INT,
    settle_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    settle_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_start_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_detail_id BIGINT,
    num DECIMAL(24,8),
    rent_calculation_type VARCHAR(255),
    start_time DATETIME,
    start_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_stop_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_detail_id BIGINT,
    num DECIMAL(24,8),
    rent_calculation_type VARCHAR(255),
    stop_time DATETIME,
    stop_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_total_plan_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_total_plan_detail_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_total_plan_detail_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_total_plan_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_price_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_price_guide_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_price_guide (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_price_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    org_id BIGINT,
    contract_id BIGINT,
    material_id BIGINT,
    material_name VARCHAR(255),
    rent_calculation_type VARCHAR(255),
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

CREATE TABLE IF NOT EXISTS ejc_prormat_order (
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
    rent_type VARCHAR(255),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_lose (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_date DATETIME,
    bill_state INT,
    contract_id BIGINT,
    settle_flag INT,
    bill_push_flag VARCHAR(255),
    submit_time DATETIME,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    supplier_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_restitute (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    contract_id BIGINT,
    restitute_date DATETIME,
    settle_flag INT,
    bill_push_flag VARCHAR(255),
    submit_time DATETIME,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    stop_date DATETIME,
    supplier_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_start (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_push_flag VARCHAR(255),
    contract_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    bill_date DATETIME,
    bill_state INT,
    supplier_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_stop (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_push_flag VARCHAR(255),
    contract_id BIGINT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    bill_date DATETIME,
    bill_state INT,
    supplier_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

