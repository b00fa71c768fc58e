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
