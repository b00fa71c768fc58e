-- 180_tender: the other-tender (其他) tables, named by the entities of com.lorlalio.business.tender.other and their mappers' SQL.

CREATE TABLE IF NOT EXISTS ejc_tender_other_bid_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bid_id BIGINT,
    bid_supplier_id BIGINT,
    tender_num DECIMAL(20,4)
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_bid_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bid_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_document_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    material_id BIGINT,
    material_type_id BIGINT,
    num DECIMAL(20,4),
    rate DECIMAL(20,4),
    calculate_type INT,
    money DECIMAL(20,4),
    money_tax DECIMAL(20,4)
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_document_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    change_type INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_document_scheme (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    supplier_tenant_id BIGINT,
    document_id BIGINT,
    scheme_name VARCHAR(255),
    money DECIMAL(20,4),
    money_tax DECIMAL(20,4),
    score DECIMAL(20,4),
    document_supplier_id BIGINT,
    talk_num INT,
    pass_flag INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_document_sell (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    document_id BIGINT,
    document_detail_id BIGINT,
    document_scheme_id BIGINT,
    supplier_id BIGINT,
    talk_num INT,
    fall_rate DECIMAL(20,8),
    rate DECIMAL(20,8),
    price DECIMAL(20,8),
    price_tax DECIMAL(20,8),
    money_tax DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_document_invite (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    memo VARCHAR(255),
    source_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    mobile VARCHAR(255),
    material_content TEXT,
    tenant_user_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_document_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    deposit_money DECIMAL(20,4),
    deposit_date DATETIME,
    deposit_flag INT,
    register_money DECIMAL(20,4),
    register_flag INT,
    register_date DATETIME,
    tender_flag INT,
    tender_money DECIMAL(20,4),
    tender_date DATETIME,
    offer_time DATETIME,
    memo VARCHAR(255),
    supplier_tenant_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    link_name VARCHAR(255),
    link_mobile VARCHAR(255),
    tax_memo VARCHAR(255),
    source_supplier_tenant_id VARCHAR(255),
    talk_num INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_invite_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    clause_name_id BIGINT,
    clause_name VARCHAR(255),
    clause_content TEXT,
    necessary_status INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_invite_detail_bidder (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    parent_id BIGINT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_invite_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_invite_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    memo VARCHAR(255),
    source_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    mobile VARCHAR(255),
    material_content TEXT,
    tenant_user_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_invite_template_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    scoring_rubrics VARCHAR(255),
    scoring_standards VARCHAR(255),
    score_values INT,
    memo VARCHAR(255),
    weight DECIMAL(20,4),
    parent_id BIGINT,
    row_index VARCHAR(255),
    scoring_type INT,
    source_id BIGINT,
    source_bill_id BIGINT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_notice_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    notice_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    change_person_id BIGINT,
    change_person_name VARCHAR(255),
    change_cause VARCHAR(255),
    change_type INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_notice_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    notice_id BIGINT,
    material_id BIGINT,
    material_type_id BIGINT,
    num DECIMAL(20,4),
    rate DECIMAL(20,4),
    calculate_type INT,
    money DECIMAL(20,4),
    money_tax DECIMAL(20,4)
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_notice_invite (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    memo VARCHAR(255),
    source_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    mobile VARCHAR(255),
    material_content TEXT,
    tenant_user_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_notice_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    notice_id BIGINT,
    supplier_id BIGINT,
    state INT,
    source_supplier_tenant_id VARCHAR(255),
    source_supplier_id VARCHAR(255),
    supplier_employee_id BIGINT,
    supplier_employee_name VARCHAR(255),
    supplier_employee_mobile VARCHAR(255),
    sign_time DATETIME,
    supplier_name VARCHAR(255),
    out_reason VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_picketage_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    picketage_id BIGINT,
    memo VARCHAR(255),
    sc_flag INT,
    sign_flag INT,
    send_flag INT,
    supplier_tenant_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    money DECIMAL(20,4),
    money_tax DECIMAL(20,4),
    tender_flag INT,
    winnotice_id BIGINT,
    avg_score DECIMAL(20,4),
    gross_score DECIMAL(20,4),
    `rank` INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_talk_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    talk_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    change_type INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_talk_record_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    record_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255)
);

-- The document of an other tender: the columns its deadline changes and its approval hook read.
CREATE TABLE IF NOT EXISTS ejc_tender_other_document (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    document_name VARCHAR(255),
    project_id BIGINT,
    offer_end_time DATETIME,
    org_id BIGINT,
    talk_num INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_talk (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bill_id BIGINT,
    bill_code VARCHAR(255),
    talk_num INT,
    talk_end_time DATETIME,
    publish_flag INT,
    org_id BIGINT,
    memo VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_bid (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    document_id BIGINT,
    picketage_id BIGINT,
    bill_code VARCHAR(255),
    bid_name VARCHAR(255),
    bill_state INT,
    publish_flag INT,
    purchase_id VARCHAR(255),
    purchase_name VARCHAR(255),
    bid_content TEXT,
    purchase_type INT,
    winnotice_id BIGINT,
    next_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_other_picketage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    document_id BIGINT,
    winnotice_status INT,
    winnotice_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- The invitation of an other tender (OtherInviteEntity, after the equipment kind's), as i8 pushes it.
CREATE TABLE IF NOT EXISTS ejc_tender_other_invite (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    tender_name VARCHAR(255),
    tender_type INT,
    tender_stage INT,
    purchase_type INT,
    purchase_id BIGINT,
    purchase_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    project_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    abolish_type INT,
    contract_template_file_id BIGINT,
    contract_template_file_sync_flag TINYINT(1),
    contract_file_id BIGINT,
    contract_file_path VARCHAR(255),
    contract_file_highlight_id BIGINT,
    contract_file_highlight_path VARCHAR(255),
    contract_file_sync_flag TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT,
    i8_bill_code VARCHAR(255),
    bill_state INT
);
