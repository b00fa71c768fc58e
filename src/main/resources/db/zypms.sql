-- 008_business (ejc-zypms-web): pre-bid cost calcs, project task books and implementation protocols,
-- material contract item changes and records, material price quotes, material contracts (their contract files,
-- amounts, changes, details, items and other costs), their change bills and change records; material inquiries,
-- quotes and picketages, other quotes and picketages; material in-store and out-store bills, use applies, the
-- store management's direct in-store bills; the material master plans (their hook runs in ejc-prosub-web).
CREATE TABLE IF NOT EXISTS ejc_zypms_pre_bid_cost_calc (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    project_name VARCHAR(255),
    pub_unit_name VARCHAR(255),
    contract_unit_name VARCHAR(255),
    establishment_org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_cost_project_task_book (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_department_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    start_date DATETIME,
    finish_date DATETIME,
    plan_start_date DATETIME,
    plan_end_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_cost_project_task_book_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    prjimpl_protocol_detail_id BIGINT,
    taskbook_id BIGINT,
    quota_id BIGINT,
    pid BIGINT,
    quota_code VARCHAR(255),
    quota_name VARCHAR(255),
    quota_inner_code VARCHAR(255),
    parent_inner_code VARCHAR(255),
    unit VARCHAR(255),
    work_num DECIMAL(20,4),
    quota_price DECIMAL(20,4),
    inner_price DECIMAL(20,4),
    inner_amount DECIMAL(20,4),
    contract_price DECIMAL(20,4),
    contract_amount DECIMAL(20,4),
    finish_date DATETIME,
    remark VARCHAR(255),
    code VARCHAR(255),
    add_state TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_cost_project_impl_protocol_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    prjimpl_protocol_id BIGINT,
    quota_id BIGINT,
    code VARCHAR(255),
    pid BIGINT,
    quota_code VARCHAR(255),
    quota_name VARCHAR(255),
    quota_inner_code VARCHAR(255),
    parent_inner_code VARCHAR(255),
    unit VARCHAR(255),
    work_num DECIMAL(20,4),
    quota_price DECIMAL(20,4),
    inner_price DECIMAL(20,4),
    inner_amount DECIMAL(20,4),
    contract_price DECIMAL(20,4),
    contract_amount DECIMAL(20,4),
    finish_date DATETIME,
    remark VARCHAR(255),
    add_state TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_item_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    item_name VARCHAR(255),
    item_content VARCHAR(255),
    material_contract_id BIGINT,
    change_id BIGINT,
    contract_item_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_item_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    item_name VARCHAR(255),
    item_content VARCHAR(255),
    material_contract_id BIGINT,
    change_id BIGINT,
    contract_item_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_bidprice_material_picketage_quote_purchase_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    quote_id BIGINT,
    picketage_quote_id BIGINT,
    picketage_id BIGINT,
    source_id BIGINT,
    inquiry_id BIGINT,
    material_category_id BIGINT,
    material_category_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    spec VARCHAR(255),
    unit VARCHAR(255),
    residue_num DECIMAL(20,4),
    refer_price DECIMAL(20,4),
    bid_num DECIMAL(20,4),
    bid_price DECIMAL(20,4),
    bid_mny DECIMAL(20,4),
    num DECIMAL(20,4),
    bid_price_no_tax DECIMAL(20,4),
    bid_mny_no_tax DECIMAL(20,4),
    bid_rate DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The cost calcs of project contracts: only the pre-bid cost calc each takes (prebid_id), which the
-- pre-bid cost calc reference reads to leave out the calcs already taken.
CREATE TABLE IF NOT EXISTS ejc_zypms_prjcontract_costs (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    prebid_id BIGINT,
    dr INT DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS ejc_zypms_othprice_inquiry (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    quote_end_date DATETIME,
    bid_open_state INT,
    inquiry_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;


CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_file_id BIGINT,
    contract_file_path VARCHAR(1000),
    org_id BIGINT,
    org_name VARCHAR(255),
    depend_on_project VARCHAR(8),
    project_id BIGINT,
    enquiry_price_bill_id BIGINT,
    material_type_names VARCHAR(1000),
    amount_without_tax DECIMAL(20,4),
    amount_with_tax DECIMAL(20,4),
    discount_mny DECIMAL(20,4),
    contract_undiscount_mny DECIMAL(20,4),
    before_change_mny DECIMAL(20,4),
    before_change_tax_mny DECIMAL(20,4),
    changing_mny DECIMAL(20,4),
    changing_tax_mny DECIMAL(20,4),
    bill_state INT,
    change_state INT,
    change_bill_state INT,
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    create_user_name VARCHAR(255),
    modify_user_name VARCHAR(255),
    kingdee_purchase_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_bidprice_material_inquiry (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    quote_end_date DATETIME,
    bid_open_state INT,
    inquiry_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_bidprice_material_quote (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    inquiry_id BIGINT,
    bill_state INT,
    quote_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_bidprice_material_picketage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    create_user_id BIGINT,
    inquiry_id BIGINT,
    pricing_type INT,
    contract_sign INT,
    contract_sign_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_othprice_quote (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    inquiry_id BIGINT,
    bill_state INT,
    quote_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_othprice_picketage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    create_user_id BIGINT,
    inquiry_id BIGINT,
    pricing_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_contract_id BIGINT,
    material_type_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_contract_id BIGINT,
    item_name VARCHAR(255),
    item_content VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_other_cost (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_contract_id BIGINT,
    bill_state INT,
    change_reason VARCHAR(255),
    enquiry_price_bill_id BIGINT,
    amount_without_tax DECIMAL(20,4),
    amount_with_tax DECIMAL(20,4),
    discount_mny DECIMAL(20,4),
    contract_undiscount_mny DECIMAL(20,4),
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    create_user_name VARCHAR(255),
    modify_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_detail_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    change_id BIGINT,
    contract_detail_id BIGINT,
    change_type VARCHAR(255),
    material_type_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_other_cost_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    change_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_contract_id BIGINT,
    amount_with_tax DECIMAL(20,4),
    changing_tax_mny DECIMAL(20,4),
    change_amount DECIMAL(20,4),
    change_ratio DOUBLE,
    change_reason VARCHAR(255),
    discount_mny DECIMAL(20,4),
    contract_undiscount_mny DECIMAL(20,4),
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    create_user_name VARCHAR(255),
    modify_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_detail_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    record_id BIGINT,
    contract_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_other_cost_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    record_id BIGINT,
    contract_other_cost_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_instore (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    instore_type INT,
    instore_date DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    project_flag INT,
    store_id BIGINT,
    store_name VARCHAR(255),
    out_id BIGINT,
    out_org_id BIGINT,
    out_org_name VARCHAR(255),
    out_project_id BIGINT,
    out_project_name VARCHAR(255),
    out_store_id BIGINT,
    out_store_name VARCHAR(255),
    receive_state INT,
    receive_person VARCHAR(255),
    receive_date DATETIME,
    labour_army_id BIGINT,
    labour_army VARCHAR(255),
    material_name VARCHAR(255),
    total_amount DECIMAL(20,4),
    total_count DECIMAL(20,4),
    note VARCHAR(255),
    relation_flag VARCHAR(255),
    contract_id BIGINT,
    payment_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_instore_material (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    instore_id BIGINT,
    material_id BIGINT,
    material_name VARCHAR(255),
    instore_number DECIMAL(20,4),
    instore_type INT,
    instore_date DATETIME,
    store_id BIGINT,
    store_state INT,
    source_type VARCHAR(255),
    source_main_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_outstore (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    store_type INT,
    out_date DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    store_id BIGINT,
    store_name VARCHAR(255),
    in_org_id BIGINT,
    in_org_name VARCHAR(255),
    in_project_id BIGINT,
    in_project_name VARCHAR(255),
    in_belong_to_project INT,
    in_store_id BIGINT,
    in_store_name VARCHAR(255),
    auto_store_flag TINYINT(1),
    receive_state INT,
    receive_person VARCHAR(255),
    notice_to_receive BIGINT,
    creator_name VARCHAR(255),
    straight_in_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    material_names VARCHAR(255),
    out_money DECIMAL(20,4),
    out_num DECIMAL(20,4),
    memo VARCHAR(255),
    relation_flag VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_outstore_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    out_store_id BIGINT,
    material_id BIGINT,
    material_name VARCHAR(255),
    out_store_number DECIMAL(20,4),
    store_type INT,
    out_date DATETIME,
    store_state INT,
    source_main_id BIGINT,
    source_sub_id BIGINT,
    install_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_use_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    purchase_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_instore_bill (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_bill_id BIGINT,
    bill_code VARCHAR(255),
    project_id BIGINT,
    store_id BIGINT,
    store_name VARCHAR(255),
    instore_date DATETIME,
    total_amount DECIMAL(20,4),
    total_count DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_master_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_master_plan_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Material purchase settlements (材料采购结算单) of the material contracts: what pay applies applied for and paid of
-- them, the prepayment they offset.
CREATE TABLE IF NOT EXISTS ejc_zypms_material_purchase_settlement (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    contract_id BIGINT,
    project_id BIGINT,
    org_id BIGINT,
    settlement_date DATETIME,
    current_settlement_amount_tax DECIMAL(20,4),
    current_apply_amount DECIMAL(20,4),
    current_paid_amount DECIMAL(20,4),
    offset_amount DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
