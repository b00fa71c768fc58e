-- 128_proexpert: the expert pool, its applications, changes, evaluations, handlings and inspect templates
CREATE TABLE IF NOT EXISTS ejc_proexpert_expert (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    code VARCHAR(255),
    mobile_phone VARCHAR(255),
    sex VARCHAR(255),
    id_type VARCHAR(255),
    busi_type VARCHAR(255),
    origin_form VARCHAR(255),
    change_state VARCHAR(255),
    change_id BIGINT,
    source_id VARCHAR(255),
    withdrawn TINYINT(1),
    in_library VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    bill_state INT,
    id_num VARCHAR(255),
    code VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    code VARCHAR(255),
    bill_state INT,
    expert_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_change_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    change_id BIGINT,
    field_key VARCHAR(255),
    field_name VARCHAR(255),
    before_value VARCHAR(255),
    after_value VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_evaluation (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    bill_state INT,
    bill_code VARCHAR(255),
    year INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    expert_count INT,
    is_handle_bill_created VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_evaluation_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    evaluation_id BIGINT,
    tree_index VARCHAR(255),
    expert_id BIGINT,
    expert_name VARCHAR(255),
    id_card VARCHAR(255),
    expert_source VARCHAR(255),
    is_in_library VARCHAR(255),
    month_1 DECIMAL(24,8),
    month_2 DECIMAL(24,8),
    month_3 DECIMAL(24,8),
    month_4 DECIMAL(24,8),
    month_5 DECIMAL(24,8),
    month_6 DECIMAL(24,8),
    month_7 DECIMAL(24,8),
    month_8 DECIMAL(24,8),
    month_9 DECIMAL(24,8),
    month_10 DECIMAL(24,8),
    month_11 DECIMAL(24,8),
    month_12 DECIMAL(24,8),
    total_evaluation_count INT,
    total_deduction_score DECIMAL(24,8),
    evaluation_conclusion VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_statistics_data (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    evaluation_id BIGINT,
    expert_id VARCHAR(255),
    expert_name VARCHAR(255),
    id_card VARCHAR(255),
    expert_source VARCHAR(255),
    review_date DATETIME,
    value DECIMAL(24,8),
    review_id BIGINT,
    bill_code VARCHAR(255),
    project_code VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_handle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    bill_state INT,
    bill_code VARCHAR(255),
    handle_reason BIGINT,
    handle_reason_name VARCHAR(255),
    handle_type VARCHAR(255),
    handle_desc VARCHAR(255),
    expert_id BIGINT,
    expert_name VARCHAR(255),
    id_num VARCHAR(255),
    expert_source VARCHAR(255),
    expert_code VARCHAR(255),
    mobile_phone VARCHAR(255),
    sex VARCHAR(255),
    id_type VARCHAR(255),
    busi_type VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_inspect_template (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    pass_standard DECIMAL(24,8),
    is_enabled TINYINT(1)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_inspect_template_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    template_id BIGINT,
    parent_id BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    tree_index VARCHAR(255),
    eval_factor VARCHAR(255),
    eval_content VARCHAR(255),
    deduct_limit DECIMAL(24,8)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proexpert_expert_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    expert_id BIGINT,
    code VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

