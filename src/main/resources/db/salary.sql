-- Tables of the salary service (ejc-salary-web, 016_business): the salary lock, payable
-- supplements and their sources, payable details, income tax bills and details.

-- Salary lock: each open adds a row with state 开启; a close sets the open rows to 关闭.
CREATE TABLE IF NOT EXISTS ejc_salary_lock (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    state VARCHAR(16),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Payable supplements (jspayable): one company's month.
CREATE TABLE IF NOT EXISTS ejc_salary_jspayable (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    company_id BIGINT,
    month DATE,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- The sources of the supplements: a person's (id card) month of a company, pointing at a payable detail (source_detail_id).
CREATE TABLE IF NOT EXISTS ejc_salary_jspayable_source (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    company_id BIGINT,
    id_card VARCHAR(32),
    period DATE,
    source_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Payable salary details (bill_id: the payable bill).
CREATE TABLE IF NOT EXISTS ejc_salary_payable_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    detail_org_id BIGINT,
    id_card VARCHAR(32),
    yfms_mny DECIMAL(20,8),
    yfjs_mny DECIMAL(20,8),
    yfmscw_mny DECIMAL(20,8),
    yfjscw_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Income tax bills.
CREATE TABLE IF NOT EXISTS ejc_salary_tax (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    company_id BIGINT,
    period DATE,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);

-- Income tax details (bill_id: the tax bill).
CREATE TABLE IF NOT EXISTS ejc_salary_tax_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    id_card VARCHAR(32),
    yf_salary_mny DECIMAL(20,8),
    yfjs_mny DECIMAL(20,8),
    yfms_salary_mny DECIMAL(20,8),
    yfmscw_mny DECIMAL(20,8),
    yfjscw_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
);
