-- 180's equipment tenders: the documents, their experts and prices, the negotiation rounds and their records.

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_document (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    notice_id BIGINT,
    bill_code VARCHAR(255),
    document_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    project_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    employee_mobile VARCHAR(255),
    offer_end_time DATETIME,
    publish_flag INT,
    publish_time DATETIME,
    bid_flag INT,
    bid_time DATETIME,
    talk_num INT,
    expert_num INT,
    answer_file_ids TEXT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_document_expert (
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

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_document_sell (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    document_detail_id BIGINT,
    document_scheme_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    material_type_id BIGINT,
    num DECIMAL(20,4),
    fall_rate DECIMAL(20,8),
    rate DECIMAL(20,8),
    price DECIMAL(20,8),
    price_tax DECIMAL(20,8),
    money DECIMAL(20,4),
    money_tax DECIMAL(20,4),
    talk_num INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_talk (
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
    memo VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_talk_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bill_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_picketage (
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
    bill_code VARCHAR(255),
    bill_state INT,
    winnotice_status INT,
    winnotice_id BIGINT,
    trustees_id BIGINT,
    trustees_name VARCHAR(255),
    trustees_phone VARCHAR(255),
    org_id BIGINT,
    memo VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_advice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    picketage_id BIGINT,
    bill_code VARCHAR(255),
    content TEXT,
    sc_flag INT,
    send_time DATETIME,
    status INT,
    status_msg VARCHAR(255)
);
