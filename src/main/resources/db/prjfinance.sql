-- 111_business (ejc-prjfinance-web): risk margins (deducted and refunded deposits), project loans and the
-- duty letters' cost lists.
CREATE TABLE IF NOT EXISTS ejc_prjfinance_risk_margin (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    bill_code VARCHAR(255),
    bill_state INT,
    bill_type VARCHAR(255),
    source_type VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    apply_subject VARCHAR(255),
    apply_amt DECIMAL(20,4),
    apply_date DATETIME,
    operator_id BIGINT,
    operator_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prjfinance_loan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    bill_state INT,
    project_id BIGINT,
    project_name VARCHAR(255),
    loan_money DECIMAL(20,4),
    return_money DECIMAL(20,4),
    interest DECIMAL(20,4),
    agent_id BIGINT,
    agent_name VARCHAR(255),
    memo VARCHAR(255),
    interest_type_id BIGINT,
    interest_type_name VARCHAR(255),
    interest_memo VARCHAR(255),
    year_interest DECIMAL(20,4),
    start_interest DATETIME,
    plan_return_date DATETIME,
    process_date DATETIME,
    total_loan_money DECIMAL(20,4),
    total_return_money DECIMAL(20,4),
    total_loan_balance DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prjfinance_duty_letter_costlist (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    cost_id BIGINT,
    cost_name VARCHAR(255),
    add_or_delete VARCHAR(255),
    formula VARCHAR(255),
    formula_describe VARCHAR(255),
    amount DECIMAL(20,4),
    remarks VARCHAR(255),
    duty_letter_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 任务书: a project's duty letter, whose cost list (ejc_prjfinance_duty_letter_costlist) adds and takes off costs.
CREATE TABLE IF NOT EXISTS ejc_prjfinance_duty_letter (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
