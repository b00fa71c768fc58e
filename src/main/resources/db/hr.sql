-- Tables of the hr module (ejc-hr-web): the HR system's own database. Its person libraries (Usr in service,
-- Wpk third party, ...) share one structure; their main set A01 holds a person (A0100 the person's code, A0101
-- the name, A0177 the ID card number) with the card's expiry date and the end date of the labour contract (jssr);
-- A00 holds a person's files (I9999 the file's number among the person's). organization is the HR system's orgs.

CREATE TABLE IF NOT EXISTS usrA01 (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    A0100 VARCHAR(64),
    A0101 VARCHAR(255),
    A0177 VARCHAR(64),
    org_name VARCHAR(255),
    id_card_expiry_date DATE,
    jssr DATE
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS WpkA01 LIKE usrA01;

CREATE TABLE IF NOT EXISTS UsrA00 (
    A0100 VARCHAR(64) NOT NULL,
    I9999 INT NOT NULL,
    Title VARCHAR(255),
    Ole LONGBLOB,
    Flag VARCHAR(64),
    State VARCHAR(64),
    Ext VARCHAR(64),
    CreateUserName VARCHAR(255),
    PRIMARY KEY (A0100, I9999)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS organization (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The HR system's sets that the approved hrm bills write (UserChangeMapper): a person's main set A01 (A0000 the
-- person's number, with the org, department, post, seniority and login), work experience A19, changes ABE,
-- part-time jobs A09 (job_state 1 serving, 0 dismissed), degrees A04, certificates ABD and files A00, each row
-- numbered I9999 among the person's; one set of tables a library: Usr in service, Wpk third party, lzk left,
-- Ret retired, syk other, zpk applicants. The HR system's names are case-blind, so UsrA01 is usrA01.
ALTER TABLE usrA01 ADD COLUMN IF NOT EXISTS A0000 INT,
    ADD COLUMN IF NOT EXISTS birth DATE,
    ADD COLUMN IF NOT EXISTS join_time DATE,
    ADD COLUMN IF NOT EXISTS job_start_time DATE,
    ADD COLUMN IF NOT EXISTS company_seniority INT,
    ADD COLUMN IF NOT EXISTS work_seniority INT,
    ADD COLUMN IF NOT EXISTS age INT,
    ADD COLUMN IF NOT EXISTS login_code VARCHAR(255),
    ADD COLUMN IF NOT EXISTS user_password VARCHAR(64),
    ADD COLUMN IF NOT EXISTS dept_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS post_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS post_num_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS post_num_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS org_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS dept_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS post_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS social_org_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS social_org_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS create_user_name VARCHAR(255);
ALTER TABLE WpkA01 ADD COLUMN IF NOT EXISTS A0000 INT,
    ADD COLUMN IF NOT EXISTS birth DATE,
    ADD COLUMN IF NOT EXISTS join_time DATE,
    ADD COLUMN IF NOT EXISTS job_start_time DATE,
    ADD COLUMN IF NOT EXISTS company_seniority INT,
    ADD COLUMN IF NOT EXISTS work_seniority INT,
    ADD COLUMN IF NOT EXISTS age INT,
    ADD COLUMN IF NOT EXISTS login_code VARCHAR(255),
    ADD COLUMN IF NOT EXISTS user_password VARCHAR(64),
    ADD COLUMN IF NOT EXISTS dept_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS post_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS post_num_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS post_num_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS org_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS dept_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS post_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS social_org_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS social_org_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS create_user_name VARCHAR(255);
CREATE OR REPLACE VIEW UsrA01 AS SELECT * FROM usrA01;
CREATE TABLE IF NOT EXISTS lzkA01 LIKE usrA01;
CREATE TABLE IF NOT EXISTS RetA01 LIKE usrA01;
CREATE TABLE IF NOT EXISTS sykA01 LIKE usrA01;
CREATE TABLE IF NOT EXISTS zpkA01 LIKE usrA01;

CREATE TABLE IF NOT EXISTS UsrA19 (
    A0100 VARCHAR(64) NOT NULL,
    I9999 INT NOT NULL,
    start_time DATETIME,
    end_time DATETIME,
    org_name VARCHAR(512),
    dept_name VARCHAR(255),
    post_name VARCHAR(255),
    post_num_code VARCHAR(64),
    change_type_code VARCHAR(16),
    remark VARCHAR(1024),
    create_user_code VARCHAR(64),
    PRIMARY KEY (A0100, I9999)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS UsrABE (
    A0100 VARCHAR(64) NOT NULL,
    I9999 INT NOT NULL,
    change_time DATETIME,
    end_time DATETIME,
    change_type_code VARCHAR(16),
    old_org_name VARCHAR(512),
    old_post_name VARCHAR(255),
    old_post_num_code VARCHAR(64),
    new_org_name VARCHAR(512),
    new_post_name VARCHAR(255),
    new_post_num_code VARCHAR(64),
    new_post_num_name VARCHAR(255),
    new_org_code VARCHAR(64),
    new_dept_code VARCHAR(64),
    new_post_code VARCHAR(64),
    new_social_org_code VARCHAR(64),
    new_social_org_name VARCHAR(255),
    bpm_remark VARCHAR(1024),
    create_user_code VARCHAR(64),
    PRIMARY KEY (A0100, I9999)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS UsrA09 (
    A0100 VARCHAR(64) NOT NULL,
    I9999 INT NOT NULL,
    job_state VARCHAR(8),
    end_time DATETIME,
    create_user_code VARCHAR(64),
    PRIMARY KEY (A0100, I9999)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS UsrA04 (
    A0100 VARCHAR(64) NOT NULL,
    I9999 INT NOT NULL,
    create_user_code VARCHAR(64),
    PRIMARY KEY (A0100, I9999)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS UsrABD LIKE UsrA04;
CREATE TABLE IF NOT EXISTS WpkA19 LIKE UsrA19; CREATE TABLE IF NOT EXISTS WpkABE LIKE UsrABE; CREATE TABLE IF NOT EXISTS WpkA09 LIKE UsrA09; CREATE TABLE IF NOT EXISTS WpkA04 LIKE UsrA04; CREATE TABLE IF NOT EXISTS WpkABD LIKE UsrABD; CREATE TABLE IF NOT EXISTS WpkA00 LIKE UsrA00;
CREATE TABLE IF NOT EXISTS lzkA19 LIKE UsrA19; CREATE TABLE IF NOT EXISTS lzkABE LIKE UsrABE; CREATE TABLE IF NOT EXISTS lzkA09 LIKE UsrA09; CREATE TABLE IF NOT EXISTS lzkA04 LIKE UsrA04; CREATE TABLE IF NOT EXISTS lzkABD LIKE UsrABD; CREATE TABLE IF NOT EXISTS lzkA00 LIKE UsrA00;
CREATE TABLE IF NOT EXISTS RetA19 LIKE UsrA19; CREATE TABLE IF NOT EXISTS RetABE LIKE UsrABE; CREATE TABLE IF NOT EXISTS RetA09 LIKE UsrA09; CREATE TABLE IF NOT EXISTS RetA04 LIKE UsrA04; CREATE TABLE IF NOT EXISTS RetABD LIKE UsrABD; CREATE TABLE IF NOT EXISTS RetA00 LIKE UsrA00;
CREATE TABLE IF NOT EXISTS sykA19 LIKE UsrA19; CREATE TABLE IF NOT EXISTS sykABE LIKE UsrABE; CREATE TABLE IF NOT EXISTS sykA09 LIKE UsrA09; CREATE TABLE IF NOT EXISTS sykA04 LIKE UsrA04; CREATE TABLE IF NOT EXISTS sykABD LIKE UsrABD; CREATE TABLE IF NOT EXISTS sykA00 LIKE UsrA00;
CREATE TABLE IF NOT EXISTS zpkA19 LIKE UsrA19; CREATE TABLE IF NOT EXISTS zpkABE LIKE UsrABE; CREATE TABLE IF NOT EXISTS zpkA09 LIKE UsrA09; CREATE TABLE IF NOT EXISTS zpkA04 LIKE UsrA04; CREATE TABLE IF NOT EXISTS zpkABD LIKE UsrABD; CREATE TABLE IF NOT EXISTS zpkA00 LIKE UsrA00;
