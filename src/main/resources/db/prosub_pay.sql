-- Tables of ejc-prosub-web (part 013): payment applies of subcontracts.

CREATE TABLE IF NOT EXISTS ejc_payment_apply_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    create_user_id BIGINT,
    pay_id BIGINT,
    cost_item VARCHAR(255),
    lasttime_amount DECIMAL(20,8),
    lasttime_scale DECIMAL(20,8),
    current_money DECIMAL(20,8),
    current_amount DECIMAL(20,8),
    current_scale DECIMAL(20,8),
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_payment_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    settle_id BIGINT,
    settle_code VARCHAR(255),
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    contract_id BIGINT,
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    contract_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    memo VARCHAR(255),
    contract_money DECIMAL(20,8),
    settle_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
