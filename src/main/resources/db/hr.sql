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
