-- Tables of the train module (ejc-train-web): training demo bills and contents, bid sign-ups, seal applications.

-- Training demo bills.
CREATE TABLE IF NOT EXISTS ejc_train_demo (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo contents.
CREATE TABLE IF NOT EXISTS ejc_train_demo_content (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo bills (XNL); their details below (pid).
CREATE TABLE IF NOT EXISTS ejc_train_demo_xnl (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Details of a training demo bill (XNL).
CREATE TABLE IF NOT EXISTS ejc_train_detail_xnl (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo bills (Cph).
CREATE TABLE IF NOT EXISTS ejc_train_demo_cph (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo contents (Cph).
CREATE TABLE IF NOT EXISTS ejc_train_demo_content_cph (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo bills (Cqw).
CREATE TABLE IF NOT EXISTS ejc_train_demo_cqw (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo contents (Cqw).
CREATE TABLE IF NOT EXISTS ejc_train_demo_content_cqw (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo bills (Hwy).
CREATE TABLE IF NOT EXISTS ejc_train_demo_hwy (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo contents (Hwy).
CREATE TABLE IF NOT EXISTS ejc_train_demo_content_hwy (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo bills (Xjh).
CREATE TABLE IF NOT EXISTS ejc_train_demo_xjh (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_name VARCHAR(255),
    contract_name VARCHAR(255),
    contract_type VARCHAR(255),
    supplier_name VARCHAR(255),
    employee_name VARCHAR(255),
    job_type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo contents (Xjh).
CREATE TABLE IF NOT EXISTS ejc_train_demo_content_xjh (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo bills (Zjh).
CREATE TABLE IF NOT EXISTS ejc_train_demo_zjh (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Training demo contents (Zjh).
CREATE TABLE IF NOT EXISTS ejc_train_demo_content_zjh (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Bid sign-ups (tbbm).
CREATE TABLE IF NOT EXISTS ejc_train_bid_sign (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    org_id BIGINT,
    org_name VARCHAR(255),
    bill_name VARCHAR(255),
    announcement_date DATETIME,
    tenderer_id BIGINT,
    tenderer_name VARCHAR(255),
    block_num DECIMAL(20,4),
    unit_leader_id BIGINT,
    unit_leader_name VARCHAR(255),
    leader_tel BIGINT,
    bid_director_id BIGINT,
    bid_director_name VARCHAR(255),
    director_tel BIGINT,
    bid_agency VARCHAR(255),
    mark_organ_id BIGINT,
    mark_organ_name VARCHAR(255),
    tender_down_date DATETIME,
    sign_date DATETIME,
    is_zgys VARCHAR(255),
    area VARCHAR(255),
    project_place_province VARCHAR(255),
    project_place_city VARCHAR(255),
    project_place_county VARCHAR(255),
    jsdw_id BIGINT,
    jsdw_name VARCHAR(255),
    yzwtr_name VARCHAR(255),
    yzwtr_tel BIGINT,
    amount_now DECIMAL(20,4),
    bid_open_date DATETIME,
    tender_scope VARCHAR(255),
    plan_num INT,
    gclb_id BIGINT,
    gclb_name VARCHAR(255),
    remark VARCHAR(255),
    begin_date DATETIME,
    end_date DATETIME,
    before_urls VARCHAR(255),
    after_urls VARCHAR(255),
    bill_state INT,
    settle_flag INT,
    address VARCHAR(255),
    message_from_id BIGINT,
    message_from_name VARCHAR(255),
    bid_state_id BIGINT,
    bid_state_name VARCHAR(255),
    jsdw_type_id BIGINT,
    jsdw_type_name VARCHAR(255),
    tzzt_type_id BIGINT,
    tzzt_type_name VARCHAR(255),
    money_from_id BIGINT,
    money_from_name VARCHAR(255),
    bid_type_id BIGINT,
    bid_type_name VARCHAR(255),
    zlyq_id BIGINT,
    zlyq_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Seal applications; their rows below (yzsq_id).
CREATE TABLE IF NOT EXISTS ejc_train_yzgl_yzsq_zhu (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    org_id BIGINT,
    org_name VARCHAR(255),
    apply_organ_id BIGINT,
    apply_organ_name VARCHAR(255),
    apply_reason VARCHAR(255),
    apply_num DECIMAL(20,4),
    require_time DATETIME,
    yzlb_id BIGINT,
    yzlb_name VARCHAR(255),
    yzjb_id BIGINT,
    yzjb_name VARCHAR(255),
    remark VARCHAR(255),
    begin_date DATETIME,
    end_date DATETIME,
    bill_state INT,
    settle_flag INT,
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rows of a seal application.
CREATE TABLE IF NOT EXISTS ejc_train_yzgl_yzsq_zi (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    yzsq_id BIGINT,
    yylx_id BIGINT,
    yylx_name VARCHAR(255),
    kzzy VARCHAR(255),
    yzkz_state INT,
    remark VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
