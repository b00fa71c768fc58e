-- Tables of the signature centre 146_business (ejc-signaturemanage-web): the signing log, the signatories and the signed files.

-- 电子签章管理_签署日志
CREATE TABLE IF NOT EXISTS ejc_signmgr_log (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    bill_type VARCHAR(255),
    bill_doc_id BIGINT,
    bill_document_name VARCHAR(255),
    bill_document_type VARCHAR(255),
    sign_requirements VARCHAR(255),
    signature_type INT,
    tenant_name VARCHAR(255),
    tenant_type VARCHAR(255),
    signature_id BIGINT,
    signature_name VARCHAR(255),
    sign_order INT,
    sign_action_type VARCHAR(255),
    name VARCHAR(255),
    source_seal_id VARCHAR(255),
    source_seal_name VARCHAR(255),
    seal_id VARCHAR(255),
    seal_name VARCHAR(255),
    signature_user_ids VARCHAR(255),
    actual_signatory_name VARCHAR(255),
    actual_signatory_contact VARCHAR(255),
    seal_sign_order INT,
    job_status INT,
    sign_result INT,
    mark VARCHAR(255),
    start_time DATETIME,
    end_time DATETIME,
    pid BIGINT,
    third_sys_callback_contract_id BIGINT,
    third_sys_callback_tenant_id VARCHAR(255),
    third_sys_callback_tenant_name VARCHAR(255),
    third_sys_callback_sn VARCHAR(255),
    third_sys_callback_status VARCHAR(255),
    third_sys_callback_type VARCHAR(255),
    third_sys_callback_contact VARCHAR(255),
    third_sys_callback_operator_name VARCHAR(255),
    third_sys_callback_operator_mobile VARCHAR(255),
    send_bill_sys_bill_id BIGINT,
    send_bill_sys_bill_type VARCHAR(255),
    send_bill_sys_signature_id BIGINT,
    send_bill_sys_signature_name VARCHAR(255),
    send_bill_sys_actual_signatory_name VARCHAR(255),
    send_bill_sys_actual_signatory_contact VARCHAR(255),
    send_bill_sys_job_status INT,
    send_bill_sys_sign_result INT,
    send_bill_sys_start_time VARCHAR(255),
    send_bill_sys_end_time VARCHAR(255),
    bill_sys_resp TEXT,
    remark VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- 电子签章管理_签章人: the signatories of a signing bill (pid).
CREATE TABLE IF NOT EXISTS ejc_signmgr_signatory (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    signature_type INT,
    tenant_name VARCHAR(255),
    tenant_type VARCHAR(255),
    signature_id BIGINT,
    signature_name VARCHAR(255),
    signature_contact VARCHAR(255),
    sign_order INT,
    sign_action_type VARCHAR(255),
    name VARCHAR(255),
    source_seal_id VARCHAR(255),
    source_seal_name VARCHAR(255),
    seal_id VARCHAR(255),
    seal_name VARCHAR(255),
    signature_user_ids VARCHAR(1000),
    signatory_no VARCHAR(255),
    action_no VARCHAR(255),
    actual_signatory_id BIGINT,
    actual_signatory_name VARCHAR(255),
    actual_signatory_contact VARCHAR(255),
    seal_sign_order INT,
    job_status INT,
    sign_result INT,
    mark VARCHAR(255),
    start_time DATETIME,
    end_time DATETIME,
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- 电子签章管理_签章预览: the signed files of a bill (del_flag 0: its current ones).
CREATE TABLE IF NOT EXISTS ejc_signmgr_preview (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    del_flag INT DEFAULT 0,
    bill_id BIGINT,
    bill_type VARCHAR(255),
    source_type VARCHAR(255),
    file_id BIGINT,
    file_name VARCHAR(255),
    file_path VARCHAR(1000),
    file_size BIGINT,
    online_path VARCHAR(1000),
    true_path VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- 印章管理: the e-signature platform's seals (source_*) and the org each is matched to.
CREATE TABLE IF NOT EXISTS ejc_signmgr_management (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_seal_id BIGINT,
    source_seal_name VARCHAR(255),
    source_company_name VARCHAR(255),
    source_status VARCHAR(64),
    seal_type VARCHAR(64),
    seal_sub_type VARCHAR(64),
    seal_sub_type_name VARCHAR(255),
    img_url VARCHAR(1000),
    org_id BIGINT,
    org_name VARCHAR(255),
    is_match VARCHAR(8),
    seal_use_name VARCHAR(255),
    enable_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- 印章使用人: the users of a seal (pid).
CREATE TABLE IF NOT EXISTS ejc_signmgr_management_user (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    user_id BIGINT,
    user_name VARCHAR(255),
    user_type VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- 用印申请 and its seals (Qunjie seal system).
CREATE TABLE IF NOT EXISTS ejc_signmgr_seal_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_name VARCHAR(255),
    third_id VARCHAR(255),
    third_code VARCHAR(255),
    third_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_signmgr_seal_apply_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    seal_id VARCHAR(255),
    apply_count INT,
    cross_page_count INT,
    take_out INT,
    out_start_date DATETIME,
    out_end_date DATETIME,
    out_address VARCHAR(255),
    safe_code VARCHAR(255),
    use_count INT,
    use_cross_page_count INT,
    image_last_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_signmgr_seal_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- 电子签章管理: a bill's document sent for signing and the platform contract it became.
CREATE TABLE IF NOT EXISTS ejc_signmgr (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    del_flag INT DEFAULT 0,
    bill_id BIGINT,
    bill_type VARCHAR(255),
    bill_code VARCHAR(255),
    bill_name VARCHAR(255),
    bill_ref_code VARCHAR(255),
    bill_doc_id BIGINT,
    bill_document_name VARCHAR(255),
    bill_document_type VARCHAR(255),
    sign_requirements VARCHAR(1000),
    subject VARCHAR(255),
    creator_name VARCHAR(255),
    creator_contact VARCHAR(255),
    tenant_name VARCHAR(255),
    contract_name VARCHAR(255),
    contract_tax_mny DECIMAL(24, 8),
    keywords VARCHAR(1000),
    project_id BIGINT,
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    org_id BIGINT,
    org_code VARCHAR(255),
    org_name VARCHAR(255),
    source_bill_id BIGINT,
    source_doc_id BIGINT,
    third_bill_id VARCHAR(255),
    third_bill_code VARCHAR(255),
    third_status VARCHAR(64),
    sign_status INT,
    finish_time DATETIME,
    recall_reason VARCHAR(1000),
    recall_time DATETIME,
    recall_user_id BIGINT,
    recall_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- the signatories' current flag (del_flag 0) and the time a signing step was handed to them
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS del_flag INT DEFAULT 0;
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS accept_time DATETIME;

-- a signatory's receiver and contact, its action's seal type and where it stamps (the signature rect jobs)
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS receiver_name VARCHAR(255);
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS contact VARCHAR(255);
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS seal_type VARCHAR(64);
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS offset_x DOUBLE;
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS offset_y DOUBLE;
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS page INT;
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS keywords VARCHAR(1000);
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS keyword_index INT;
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS time_stamp_flag TINYINT(1);
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS time_stamp_key_words VARCHAR(1000);
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS across_flag TINYINT(1);
ALTER TABLE ejc_signmgr_signatory ADD COLUMN IF NOT EXISTS across_setting VARCHAR(64);
-- the signing logs of a dropped signing are flagged (del_flag 1) by the platform's callbacks
ALTER TABLE ejc_signmgr_log ADD COLUMN IF NOT EXISTS del_flag INT DEFAULT 0;
