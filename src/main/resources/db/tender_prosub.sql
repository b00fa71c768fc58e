-- 180's professional subcontract tenders (tender.prosub) in ejc-tender-web: supplier details, invite suppliers, picketage suppliers, talk changes.

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_document_invite (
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

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_invite_supplier (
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

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_picketage_supplier (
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

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_talk_detail (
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

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_talk_record_detail (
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

-- bid details, document details and schemes, invite details (with the columns that the document's and the notice's sums group) and their lots.

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_bid_detail (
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

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_document_detail (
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

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_document_scheme (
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

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_invite_detail_bidder (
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

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_invite_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    doc_id BIGINT,
    doc_category_id BIGINT,
    tax_rate DECIMAL(20,4),
    rule VARCHAR(255),
    content VARCHAR(500),
    num DECIMAL(20,4),
    tax_mny DECIMAL(20,4),
    mny DECIMAL(20,4),
    memo VARCHAR(500)
);

-- talk records.

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_talk_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_document_sell (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    talk_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    parent_id BIGINT,
    detail_id BIGINT,
    content VARCHAR(500),
    unit VARCHAR(50),
    num DECIMAL(20,8),
    fall_rate DECIMAL(20,8),
    rate DECIMAL(20,8),
    price DECIMAL(20,8),
    price_tax DECIMAL(20,8),
    money_tax DECIMAL(20,8)
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_document (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    bill_code VARCHAR(100),
    document_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    project_code VARCHAR(100),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(100),
    employee_mobile VARCHAR(50),
    offer_end_time DATETIME,
    notice_id BIGINT,
    publish_flag INT,
    publish_time DATETIME,
    bid_flag INT,
    bid_time DATETIME,
    talk_num INT,
    expert_num INT,
    answer_file_ids TEXT
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_document_record (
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
    reason VARCHAR(500),
    employee_id BIGINT,
    employee_name VARCHAR(100),
    change_type INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_document_supplier (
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
    memo VARCHAR(500),
    supplier_tenant_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    link_name VARCHAR(100),
    link_mobile VARCHAR(50),
    tax_memo VARCHAR(500),
    source_supplier_tenant_id VARCHAR(100),
    talk_num INT,
    is_mobile INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_picketage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    document_id BIGINT,
    trustees_id BIGINT,
    trustees_name VARCHAR(100),
    trustees_phone VARCHAR(50),
    winnotice_status INT,
    winnotice_id BIGINT
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_advice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bill_code VARCHAR(100),
    picketage_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    title_name VARCHAR(255),
    content TEXT,
    sc_flag INT,
    send_flag INT,
    sign_flag INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_winnotice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bill_code VARCHAR(100),
    picketage_id BIGINT,
    invite_id BIGINT,
    title_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    project_code VARCHAR(100),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(100),
    employee_mobile VARCHAR(50),
    win_date DATETIME,
    stop_date DATETIME,
    memo VARCHAR(500),
    publish_flag INT,
    sign_flag INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_picketage_refsupplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    picketage_id BIGINT,
    supplier_id BIGINT,
    occupy_flag INT,
    sign_flag INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_talk (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bill_code VARCHAR(100),
    bill_id BIGINT,
    talk_num INT,
    offer_end_time DATETIME,
    publish_flag INT,
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    memo VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_notice_supplier (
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
    supplier_name VARCHAR(255),
    state INT,
    source_supplier_tenant_id VARCHAR(255),
    source_supplier_id VARCHAR(255),
    supplier_employee_id BIGINT,
    supplier_employee_name VARCHAR(255),
    supplier_employee_mobile VARCHAR(255),
    sign_time DATETIME,
    out_reason VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS ejc_tender_prosub_document_expert (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    expert_id BIGINT,
    expert_name VARCHAR(255)
);
