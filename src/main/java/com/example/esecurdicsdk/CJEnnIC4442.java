/*
 * Drives a Bluetooth card reader through EsDevice APDU exchanges to classify, read and program
 * gas-meter 4442 memory cards. Every public card operation checks the connection, switches the
 * reader into 4442 mode, and reads the card sign at byte 32 and the usage code at byte 53 to
 * classify the card before it touches other fields. Reads and writes go through address- and
 * length-checked helpers that build hex APDUs and compare the tail of each reply with the 9000
 * status; writes also require the card to echo back the data sent. Public methods return an int
 * code, m_iErrCode and m_strMsg hold the shared error state, and the public fields carry card data
 * in both directions.
 */
package com.example.esecurdicsdk;

import com.mividex.driver.util.BytesUtil;
import com.mividex.transmit.EsDevice;

public class CJEnnIC4442 {
    /**
     * Static, so calling IInitEsDeviceObj on any instance replaces the reader for every instance.
     * Until it is set, IIsConnect fails with code 29 and no card operation goes ahead.
     */
    private static EsDevice m_objReader=null;

    /**
     * Eight hex characters for the four bytes at address 36. IReadCard fills it. IWriteCard needs
     * it to open an account and, when adding gas, it must match the number still on the card.
     */
    public String m_strCardID; //卡号
    /**
     * Set by GetCardUsage to one of the ENN_CARD_* values, including -1 for an unknown card and
     * 100 for a blank one.
     */
    public int m_iUsage; //卡用途
    /**
     * Target usage for the OPT_W_CARD_TYPE step. ENN_CARD_OPEN or ENN_CARD_USER converts between
     * the two account cards, a function-card value builds that card, and any other value writes
     * nothing in that step.
     */
    public int m_iWUsage; //写卡用途
    /**
     * Exactly four ASCII characters, written as four bytes at address 156.
     */
    public String m_strRegiste; //注册信息
    public String m_strMeterModel; //表规格型号
    /**
     * Used only when making a pressure card. Values outside 1..99 fall back to 2 before the BCD
     * byte is written at address 80.
     */
    public int m_iPressure; //调压级别

    /**
     * GetCardUsage returns this for any sign/usage pair it does not recognise; IReadCard and
     * IWriteCard reject such cards with error 5.
     */
    private static final int ENN_CARD_UNKNOWN =-1;//未知的IC卡用途

    private static final int ENN_CARD_OPEN    = 0;   // 开户卡
    private static final int ENN_CARD_CHECK   = 2;   // 检查卡

    private static final int ENN_CARD_USER =1; //用户卡
    /**
     * Marks a card whose four sign bytes are all FF. IReadCard refuses it with error 4. IWriteCard
     * treats it as blank and verifies it with a password computed for a new card.
     */
    private static final int ENN_CARD_NEW =100; //是全新的

    private static final int ENN_CARD_KEY     = 3;   // 城市代码卡/改密卡
    private static final int ENN_CARD_METERID = 7;   // 写表编号卡/清表号卡
    private static final int ENN_CARD_REPLACE = 5;   // 转移卡
    private static final int ENN_CARD_BACK    = 4;   // 回收卡
    private static final int ENN_CARD_ZERO    = 6;   // 清零卡
    private static final int ENN_CARD_SHITF   = 8;   // 转出卡/转移卡
    private static final int ENN_CARD_PRESSURE   = 10;   // 打压卡
    private static final int ENN_CARD_DISPLAY   = 9;   // 显示累计气量卡
    private static final int ENN_CARD_INIT    = 11;  // 初始化卡

    //----------------卡写入选项-----------------
    private static final int OPT_W_CARD_ID      = 0x01; //发新卡或开户
    /**
     * Bit flags combined into IWriteCard's Attribute. IWriteCard tests each one by comparing the
     * masked value with a literal equal to the flag (1, 2, 4, 8, 16, 32, 64, 256), so a value
     * changed here must also be changed there.
     */
    private static final int OPT_W_GAS          = 0x02; //写卡内购气量
    private static final int OPT_W_PUBLISH      = 0x04; //写发卡次数
    private static final int OPT_W_CARDMARK     = 0x08; //写卡备注
    private static final int OPT_W_REGISTER     = 0x10; //写注册信息
    private static final int OPT_W_CARD_TYPE    = 0x20; //写卡类型
    private static final int OPT_W_METER_TYPE   = 0x40;  //写表型号
    private static final int OPT_W_METER_DEC    = 0x80;  //写表示度
    private static final int OPT_W_BUY_NUM      = 0x100; //写购气次数
    /**
     * Takes priority over the other flags: when it is set, IWriteCard erases the card or reports
     * success, and returns without looking at any other bit.
     */
    private static final int OPT_W_NEW_CARD     = 0x4000; //重置新卡


    /**
     * Compared with the last four hex characters of each reply. Any data bytes in the reply come
     * before it.
     */
    private static final String strAPDUSuccess="9000"; //执行APDU指令返回的成功代码（返回数据的尾部，如：xx xx xx 9000）

    /**
     * Written as four BCD digits after the 800F usage code when an account is opened. Defaults to
     * 2.
     */
    public int m_iAlarmGas; //报警气量
    /**
     * Kept in 0..9 (otherwise reset to 1) when opening an account, and in 1..9 when making the
     * city-code card, before one BCD byte is written at address 71.
     */
    public int m_iVavleGas; //阀关气量
    /**
     * The BCD digits at address 59 parsed as a plain number, e.g. 00001234 gives 1234.0. It is 0
     * if the bytes are not all decimal digits.
     */
    public double	m_dUsedGas; //表内已使用气量
    /**
     * The BCD digits at address 63 divided by 100, e.g. 00012345 gives 123.45.
     */
    public double	m_dMeterGas; //表剩余气量
    public int m_iRemark;//卡备注
    /**
     * Range 0..99 on write, stored as one BCD byte at address 124.
     */
    public int m_iPublish;//发卡次数
    /**
     * Range 0..9999 on write, stored as two BCD bytes at address 188, e.g. 25 is written as 0025.
     */
    public int m_iBuyCount;//购气次数
    /**
     * On read, the gas decoded from the six bytes at address 80; a value over 9999 is rejected. On
     * write, the amount to add to what the card already holds.
     */
    public int m_iBuyGas;//卡内购气量
    /**
     * Passed with m_strCityCode to TranCityCode to choose the city code that IWriteCard writes.
     */
    public int m_iKeyIndex;//密钥索引
    public String m_strCityCode;//自定义的城市代码

    /**
     * 0 means success. Each step sets its own code on failure, and most public methods also return
     * it. Helpers reset it to 0 on entry, so it reflects only the latest step.
     */
    public int m_iErrCode;//错误码
    public String m_strMsg;//详细错误信息

    /**
     * Starts with the same defaults that IReadCard restores before every read.
     */
    public CJEnnIC4442(){
        InitCardValue();
    }

    /**
     * Must be called with an EsDevice before any card operation, because every public operation
     * first asks it whether it is connected.
     */
    public void IInitEsDeviceObj(EsDevice m_objReader){
        this.m_objReader = m_objReader;
    }

    /**
     * Resets every card and error field. IReadCard calls it first so values from an earlier card
     * never survive a partial read.
     */
    private void InitCardValue(){
        m_iRemark=0; //卡备注
        m_iPublish=0; //发卡次数
        m_iBuyCount=0; //购气次数

        m_iUsage=0; //卡用途
        m_iWUsage=0; //写卡用途

        m_iAlarmGas=2; //报警气量
        m_iVavleGas=1; //阀关气量
        m_iPressure=2;//调压级别
        m_iBuyGas=0;//卡内购气量
        m_dUsedGas=0;//表内已使用过的气量
        m_dMeterGas=0;//表内剩余气量
        m_strCardID="";//表示ID
        m_strRegiste="";//注册信息
        m_strMeterModel="";//表规格型号
        m_strCityCode="0000FFFFFFFFFFFFFFFFFFFFFFFFFFFF";//自定义的城市代码

        m_iKeyIndex=0;//密钥索引

        m_iErrCode=0;
        m_strMsg="";
    }

    /**
     * Returns true only when a reader is set and reports itself connected. Codes 29 and 30 cover a
     * missing reader and an isConnected call that throws.
     */
    private boolean IIsConnect(){
        if(null==m_objReader)
        {
            m_iErrCode=29;
            m_strMsg="EsDevice没有实例化，即没有传入已实例化的该对象";
            return false;
        }

        try {
            return m_objReader.isConnected();
        }
        catch(Exception e){
            e.printStackTrace();
            m_iErrCode=30;
            m_strMsg="检测是否连接蓝牙读卡器时，出现异常";
            return false;
        }
    }

    //向蓝牙读卡器发送APDU数据，并保存返回的数据
    //strAPDU：为待发送APDU指令，如：90FF444201020000
    //返回：获取的数据，如：0000000000009000; 如果返回空字符串，则存在异常，其中，m_iErrCode==0则表示驱动sendApdu没有返回数据，其他则存在异常
    private String SendAndGatData(String strAPDU){
        // Cleared first so that callers can tell an empty reply (code still 0) from a failure;
        // every caller turns an empty reply into code 33.
        m_iErrCode=0;
        int iLength=strAPDU.length();

        if(0==iLength){
            m_iErrCode=-1;
            m_strMsg="向蓝牙读卡器发送的数据(APDU指令)的长度为0";
            return "";
        }

        try {
            byte []bEncBuffer=BytesUtil.hexStringToBytes(strAPDU); //待发送的APDU指令转换为Bytes[]
            if(null==bEncBuffer){
                m_iErrCode=9;
                m_strMsg="将发送数据重Hex字符转化为Bytes[]时发生错误";
                return "";
            }

            // The reply lands in a 640-byte buffer. iDecLen passes that capacity in and is read
            // back afterwards as the reply length, so only that many bytes are turned into hex.
            byte[] bDecBuffer = new byte[640];
            int[] iDecLen = {bDecBuffer.length};

            int iResult=m_objReader.sendApdu(bEncBuffer,bEncBuffer.length, bDecBuffer,iDecLen);
            // A non-zero driver result is reported as 32, a thrown exception as 31, and a hex
            // string that cannot be converted as 9.
            if(0!=iResult){
                m_iErrCode=32;
                m_strMsg="向蓝牙读卡器(EsDevice)发送数据(APDU指令)失败";
                return "";
            }

            // Example: a six-byte reply 01 02 03 04 90 00 comes back as 12 hex characters ending
            // in 9000.
            return BytesUtil.bytesToHexString(bDecBuffer,0,iDecLen[0]);

        }
        catch(Exception e){
            e.printStackTrace();
            m_iErrCode=31;
            m_strMsg="向蓝牙读卡器发送的数据(APDU指令)时，出现异常";
            return "";
        }
    }

    /**
     * Puts the reader into 4442 mode. Every public card operation calls it right after IIsConnect.
     */
    public int ISel4442Mode(){
        m_iErrCode=0;

        String strAPDU="90FF4442024442"; //选卡到4442的模式

        String bRet;//保存返回的数据
        bRet=SendAndGatData(strAPDU);

        // An empty reply with code still 0 means the driver returned no bytes; it becomes code 33,
        // as in every command helper.
        int iLength=bRet.length();
        if(0==iLength){
            if(0==m_iErrCode){
                m_iErrCode=33;
                m_strMsg="蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }
            return m_iErrCode;
        }

        // The text from the ninth hex character on must equal 9000, so only a 12-character reply
        // (four bytes plus status) counts as success. Any other reply gives code 34.
        if(8<=iLength && bRet.substring(2+6).equals(strAPDUSuccess))
            return 0;
        else{
            m_iErrCode=34;
            m_strMsg="蓝牙读卡器(EsDevice)选择4442卡读卡模式失败，即当前卡不是4442卡";
            return m_iErrCode;
        }
    }

    //复位
    public int IReset(){
        m_iErrCode=0;

        String strAPDU="90FF444203010000"; //复位4442卡

        String bRet;//保存返回的数据
        bRet=SendAndGatData(strAPDU);

        int iLength=bRet.length();
        if(0==iLength){
            if(0==m_iErrCode){
                m_iErrCode=33;
                m_strMsg="蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }
            return m_iErrCode;
        }
        // The raw reply is kept in the message so a failing card's answer can be seen; the failure
        // text is appended after it.
        m_strMsg="CJEnnIC4442::IRest()返回："+bRet+"; ";

        // The status must follow exactly eight hex characters, and the whole reply, in upper case,
        // must equal one fixed value. Any other reply is treated as a card that is not 4442 (code
        // 34).
        if(bRet.substring(8).equals(strAPDUSuccess)){
            if(bRet.toUpperCase().equals("A21310919000"))
                return 0;
            else {
                m_iErrCode=34;
                m_strMsg+="蓝牙读卡器(EsDevice)将4442卡复位失败，即当前卡不是4442卡";
                return m_iErrCode;
            }
        }
        else{
            m_iErrCode=34;
            m_strMsg+="蓝牙读卡器(EsDevice)将4442卡复位失败，即当前卡不是4442卡";
            return m_iErrCode;
        }
    }

    //4442卡验密
    private int VerifyPassword(String strPWD){
        m_iErrCode=0;

        // As in every command here, the byte after 90FF4442 counts the bytes that follow: 06
        // covers three command bytes plus the three-byte password, so strPWD must be six hex
        // characters, which IWriteCard checks.
        String strAPDU="90FF444206020003"+strPWD; //4442密钥验证

        String bRet;//保存返回的数据
        bRet=SendAndGatData(strAPDU);

        int iLength=bRet.length();
        if(0==iLength){
            if(0==m_iErrCode){
                m_iErrCode=33;
                m_strMsg="蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }
            return m_iErrCode;
        }

        // Success needs the reply to be exactly 01 followed by 9000. Any other first byte or
        // length is reported as a wrong password (35).
        if(bRet.substring(2).equals(strAPDUSuccess)){
            if(bRet.substring(0,2).equals("01")){
                m_iErrCode=0;
                return 0;
            }
            else{
                m_iErrCode=35;
                m_strMsg="验密失败，即卡密码不对";
                return m_iErrCode;
            }
        }
        else{
            m_iErrCode=35;
            m_strMsg="验密失败，即卡密码不对";
            return m_iErrCode;
        }
    }

    //改密， strPWD: 为新密码
    private int ChangePassword(String strPWD){
        m_iErrCode=0;

        // Same layout as VerifyPassword with a different command byte; the three bytes of strPWD
        // become the card's new password.
        String strAPDU="90FF444206080003"+strPWD; //4442修改密钥

        String bRet;//保存返回的数据
        bRet=SendAndGatData(strAPDU);

        int iLength=bRet.length();
        if(0==iLength){
            if(0==m_iErrCode){
                m_iErrCode=33;
                m_strMsg="蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }
            return m_iErrCode;
        }

        // Only a bare 9000 reply, with no data bytes, counts as success.
        if(bRet.equals(strAPDUSuccess)){
            return 0;
        }

        m_iErrCode=36;
        m_strMsg="修改卡密码失败";
        return m_iErrCode;
    }

    //写数据,要写的数据长度可以和指定的长度不一致，strData是hex格式
    private int Write(String strAddr, String strLen, String strData){
        m_iErrCode=0;
        CConvert convert=new CConvert();

        // Length byte = (hex characters of address, length and data, plus 2 for the 04 command
        // byte) / 2. Example: address 20, length 04, data 01641885 gives (2+2+8+2)/2 = 7 bytes.
        String strAPDU="90FF4442"+convert.IntToHexStr((strAddr.length()+strLen.length()+strData.length()+2)/2,16)+"04"+strAddr+strLen+strData; //写卡指令

        String bRet;//保存返回的数据
        bRet=SendAndGatData(strAPDU);

        int iLength=bRet.length();
        if(0==iLength){
            if(0==m_iErrCode){
                m_iErrCode=33;
                m_strMsg="蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }
            return m_iErrCode;
        }

        // The reply must be 2*len hex characters of echoed data followed by 9000. The echo is then
        // compared with strData, ignoring case, so a write counts only when the card returns
        // exactly what was sent.
        int iReallyLen=convert.HexStrToInt(strLen); //要写数据的长度
        int iTotal=2*iReallyLen;
        if(iTotal<=iLength && bRet.substring(iTotal).equals(strAPDUSuccess)){
            String strRet=bRet.substring(0, iTotal);

            if(strRet.equalsIgnoreCase(strData))
                return 0;
            else{
                m_iErrCode=37;
                m_strMsg="写入数据后，返回的数据与原数据不一致，原数据："+strData+"；返回的数据："+strRet;
                return m_iErrCode;
            }
        }
        else{
            m_iErrCode=37;
            m_strMsg="蓝牙读卡器(EsDevice)写数据失败，写入数据长度：0x"+Integer.toHexString(iReallyLen)+"；原始长度:0x"+strLen;
            return m_iErrCode;
        }
    }

    //写数据，要写的数据长度可以和指定的长度不一致, strData是hex
    private int Write(int iAddr, int iLen, String strData){
        // Bounds for the byte-based overload: address 0..255, length 1..255, and address+length at
        // most 255. For example, 32+223 = 255 is the largest range accepted, which is exactly the
        // range the card reset writes.
        if(0>iAddr || 255<iAddr){
            m_iErrCode=39;
            m_strMsg="存放数据的地址超出了IC卡的存储范围[0,255]，Address = "+String.valueOf(iAddr);
            return m_iErrCode;
        }

        if(0>=iLen || 255<iLen){
            m_iErrCode=11;
            m_strMsg="要存储的数据的长度超出了IC卡的存储的数据范围[1,255]，Length = "+String.valueOf(iLen);
            return m_iErrCode;
        }

        int iEndLen=iAddr+iLen;
        if(255<iEndLen){
            m_iErrCode=11;
            m_strMsg="要存储的数据的长度超出了IC卡的存储的数据范围[1,255]，Address + Length = "+String.valueOf(iEndLen);
            return m_iErrCode;
        }

        CConvert convert=new CConvert();

        // IntToHexStr signals failure with an empty string and its own error fields, which are
        // copied here.
        String strAddr=convert.IntToHexStr(iAddr,16);
        if(strAddr.isEmpty()){
            m_iErrCode=convert.m_iErrCode;
            m_strMsg=convert.m_strErrMsg;
            return m_iErrCode;
        }

        String strLen=convert.IntToHexStr(iLen,16);
        if(strLen.isEmpty()){
            m_iErrCode=convert.m_iErrCode;
            m_strMsg=convert.m_strErrMsg;
            return m_iErrCode;
        }

        return Write(strAddr,strLen,strData);
    }

    //读数据， 要读出的数据的长度可以和指定的长度不一致，返回hex格式的数据
    private String Read(String strAddr, String strLen){
        m_iErrCode=0;
        CConvert convert=new CConvert();

        // Fixed count byte 03 for the read command plus one address byte and one length byte, so
        // both strings must be two hex characters each.
        String strAPDU="90FF44420303"+strAddr+strLen; //读卡指令

        String bRet;//保存返回的数据
        bRet=SendAndGatData(strAPDU);

        int iLength=bRet.length();
        if(0==iLength){
            if(0==m_iErrCode){
                m_iErrCode=33;
                m_strMsg="蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }
            return "";
        }

        // Returns only the data part. A reply without exactly 2*len data characters before 9000
        // gives an empty string and code 42.
        int iReallyLen=convert.HexStrToInt(strLen); //要读数据的长度
        int iTotal=2*iReallyLen;
        if(iTotal<=iLength && bRet.substring(iTotal).equals(strAPDUSuccess)){
            return bRet.substring(0, iTotal);
        }
        else{
            m_iErrCode=42;
            m_strMsg="蓝牙读卡器(EsDevice)读数据失败";
            return "";
        }
    }

    //读数据，返回hex,iLen不能大于255
    private String Read(int iAddr, int iLen){
        // Same bounds as the write overload. A failure returns an empty string with m_iErrCode
        // set, which is why callers test the length and the code together.
        if(0>iAddr || 255<iAddr){
            m_iErrCode=39;
            m_strMsg="读取的数据的地址超出了IC卡的存储范围[0,255]，Address = "+String.valueOf(iAddr);
            return "";
        }

        if(0>=iLen || 255<iLen){
            m_iErrCode=11;
            m_strMsg="读取的数据的长度超出了IC卡的存储的数据范围[1,255]，Length = "+String.valueOf(iLen);
            return "";
        }

        int iEndLen=iAddr+iLen;
        if(255<iEndLen){
            m_iErrCode=11;
            m_strMsg="读取的数据的长度超出了IC卡的存储的数据范围[1,255]，Address + Length = "+String.valueOf(iEndLen);
            return "";
        }

        CConvert convert=new CConvert();

        String strAddr=convert.IntToHexStr(iAddr,16);
        if(strAddr.isEmpty()){
            m_iErrCode=convert.m_iErrCode;
            m_strMsg=convert.m_strErrMsg;
            return "";
        }

        String strLen=convert.IntToHexStr(iLen,16);
        if(strLen.isEmpty()){
            m_iErrCode=convert.m_iErrCode;
            m_strMsg=convert.m_strErrMsg;
            return "";
        }

        return Read(strAddr,strLen);
    }

    //根据卡标识和卡用途标识来判断卡用途
    private int GetCardUsage(String strCardSign, String strUsage){
        // Starts at unknown so any unmatched pair ends as -1. The sign is checked first. An all-FF
        // sign means a blank card whatever the usage; the user and open-card signs need usage
        // 800F; the function-card sign picks the card type by its usage code.
        m_iUsage=ENN_CARD_UNKNOWN;

        // Upper-casing lets the comparisons accept replies in either letter case.
        strCardSign=strCardSign.toUpperCase();
        strUsage=strUsage.toUpperCase();

        if(strCardSign.equals("FFFFFFFF")){ //全新卡
            m_iUsage=ENN_CARD_NEW;
            return m_iUsage;
        }

        if(strCardSign.equals("00000000")){ //用户卡
            if(strUsage.equals("800F"))
                m_iUsage=ENN_CARD_USER;
        }
        else if(strCardSign.equals("01641885") || strCardSign.equals("02641885")){ //开户卡
            if(strUsage.equals("800F"))
                m_iUsage=ENN_CARD_OPEN;
        }
        else if(strCardSign.equals("53641885")){ //功能卡
            if(strUsage.equals("801F"))
                m_iUsage = ENN_CARD_ZERO;
            else if(strUsage.equals("802F"))
                m_iUsage = ENN_CARD_INIT;
            else if(strUsage.equals("804F"))
                m_iUsage = ENN_CARD_BACK;
            else if(strUsage.equals("805F"))
                m_iUsage = ENN_CARD_SHITF;
            else if(strUsage.equals("806F"))
                m_iUsage = ENN_CARD_METERID;
            else if(strUsage.equals("807F"))
                m_iUsage = ENN_CARD_KEY;
            else if(strUsage.equals("808F"))
                m_iUsage = ENN_CARD_DISPLAY;
            else if(strUsage.equals("80DF"))
                m_iUsage = ENN_CARD_CHECK;
            else if(strUsage.equals("80EF"))
                m_iUsage = ENN_CARD_PRESSURE;
            else
                m_iUsage=ENN_CARD_UNKNOWN;
        }
        else
            m_iUsage=ENN_CARD_UNKNOWN;

        return m_iUsage;
    }

    //获取卡的用途
    public int  IGetCardUsage(){
        // Sets m_iUsage but returns 0 even for unknown or blank cards, so callers must look at
        // m_iUsage rather than at the return value.
        m_iErrCode=0;
        m_strMsg="";

        if(!IIsConnect())
            return m_iErrCode;

        if(0!=ISel4442Mode())
            return m_iErrCode;

        // Byte 32 holds the four-byte card sign and byte 53 the two-byte usage code. A read is
        // accepted only if its length matches and no error was recorded.
        String strCardSign=Read(32,4); //读出来的是Hex格式
        int iLen=strCardSign.length();
        if(8!=iLen || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的卡标识数据的长度不是【8】，读出的数据为："+strCardSign;
                return m_iErrCode;
            }
        }

        String strUsage=Read(53,2); //读出来的是Hex格式
        int iLen2=strUsage.length();
        if(4!=iLen2 || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的卡用途标识数据的长度不是【4】，读出的数据为："+strUsage;
                return m_iErrCode;
            }
        }

        GetCardUsage(strCardSign,strUsage);

        return 0;
    }

    /**
     * Returns 1 when the string is non-empty and all decimal digits, otherwise 0. Callers parse
     * BCD fields only on 1, so bytes such as FF read as 0.
     */
    private int IsBCDStr(String strInput){ //判断字符串是否都在字符集合[0,9]中
        boolean bRet=true;
        int iLen=strInput.length();
        for(int i=0; i<iLen; i++){
            char chValue=strInput.charAt(i);
            if(('0'>chValue || '9'<chValue)){
                bRet=false;
                break;
            }
        }

        if(0==iLen)
            bRet=false;

        return bRet?1:0;
    }

    //读卡， 根据卡标识来判断是否本系统的卡片，并根据发卡属性来区分各种卡片
    public int IReadCard(){
        InitCardValue();

        if(!IIsConnect())
            return m_iErrCode;

        if(0!=ISel4442Mode())
            return m_iErrCode;

        String strCardSign=Read(32,4); //读出来的是Hex格式
        int iLen=strCardSign.length();
        if(8!=iLen || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的卡标识数据的长度不是【8】，读出的数据为："+strCardSign;
                return m_iErrCode;
            }
        }

        String strUsage=Read(53,2); //读出来的是Hex格式
        int iLen2=strUsage.length();
        if(4!=iLen2 || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的卡用途标识数据的长度不是【4】，读出的数据为："+strUsage;
                return m_iErrCode;
            }
        }

        // An unknown card stops with 5 and a blank card with 4 before any other field is read.
        int iRet=GetCardUsage(strCardSign,strUsage);//根据获取的卡标识和卡的用途，判断不同的卡片类型、发卡属性
        if(-1==iRet){
            m_iErrCode=5;
            m_strMsg="当前卡不是示例燃气的IC卡，卡标识数据为："+strCardSign+"，卡用途标识数据为："+strUsage;
            return m_iErrCode;
        }

        if(100==iRet){
            m_iErrCode=4;
            m_strMsg="当前卡片是未开户或为未被制作成功能卡的全新卡片";
            return m_iErrCode;
        }

        // Card number: the four bytes at address 36, kept as eight hex characters.
        String strCard=Read(36,4); //读出来的是Hex格式
        int iLen3=strCard.length();
        if(8!=iLen3 || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的卡号的长度不是【8】，读出的数据为："+strCard;
                return m_iErrCode;
            }
        }

        m_strCardID=strCard;

        CConvert convert=new CConvert();

        String strData=Read(80,6); //读出来的是Hex格式
        int iLen5=strData.length();
        if(12!=iLen5 || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的卡内气量的数据的长度不是【12】，读出的数据为："+strData;
                return m_iErrCode;
            }
        }

        // GetGas4442 decodes the six bytes at address 80. A total over 9999 is rejected and the
        // field is reset to 0.
        m_iBuyGas=convert.GetGas4442(strData); //获取Hex格式的气数
        if(9999<m_iBuyGas){
            m_iErrCode=6;
            m_strMsg="卡内未上表气量超过9999M3，读出的数据为："+String.valueOf(m_iBuyGas);
            m_iBuyGas=0;
            return m_iErrCode;
        }

        strData=Read(59,4); //读出来的是Hex格式
        int iLen6=strData.length();
        if(8!=iLen6 || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的表内已使用气量的数据的长度不是【8】，读出的数据为："+strData;
                return m_iErrCode;
            }
        }
        // Used gas is BCD, so its digits are read directly as a decimal number.
        if(1==IsBCDStr(strData))
            m_dUsedGas=Double.parseDouble(strData);
        else
            m_dUsedGas=0;

        strData=Read(63,4); //读出来的是Hex格式

        int iLen7=strData.length();
        if(8!=iLen7 || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的表内剩余气量的数据的长度不是【8】，读出的数据为："+strData;
                return m_iErrCode;
            }
        }
        if(1==IsBCDStr(strData))
            m_dMeterGas=Double.parseDouble(strData);
        else
            m_dMeterGas=0;

        // Remaining gas is stored in hundredths, hence the division.
        m_dMeterGas=m_dMeterGas/100;

        strData=Read(124,1); //读出来的是Hex格式
        int iLen8=strData.length();
        if(2!=iLen8 || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的发卡次数的数据的长度不是【2】，读出的数据为："+strData;
                return m_iErrCode;
            }
        }
        // Publish count and remark are one BCD byte each, e.g. 07 gives 7.
        if(1==IsBCDStr(strData))
            m_iPublish=Integer.parseInt(strData);
        else
            m_iPublish=0;

        strData=Read(140,1); //读出来的是Hex格式
        int iLen9=strData.length();
        if(2!=iLen9 || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的卡备注的数据的长度不是【2】，读出的数据为："+strData;
                return m_iErrCode;
            }
        }
        if(1==IsBCDStr(strData))
            m_iRemark=Integer.parseInt(strData);
        else
            m_iRemark=0;

        // Registration (four bytes at 156) and meter model (two bytes at 172) are turned from hex
        // into characters. The buy count is two BCD bytes at 188. Once execution gets this far,
        // the method returns 0.
        strData=Read(156,4); //读出来的是Hex格式
        m_strRegiste=convert.HexStr2ByteStr(strData,strData.length()); //获取注册信息的Byte格式

        strData=Read(172,2); //读出来的是Hex格式
        m_strMeterModel=convert.HexStr2ByteStr(strData,strData.length()); //获取表规格型号的Byte格式

        strData=Read(188,2); //读出来的是Hex格式
        if(1==IsBCDStr(strData))
            m_iBuyCount=Integer.parseInt(strData);
        else
            m_iBuyCount=0;

        return 0;
    }

    /**
     * Trims and upper-cases first, so surrounding spaces and lowercase letters pass. Empty input
     * gives 0.
     */
    private int IsHexStr(String strData){
        strData=strData.trim().toUpperCase(); //转换为大写

        boolean bRet=true;
        int iLen=strData.length();
        for(int i=0; i<iLen; i++){
            char chValue= strData.charAt(i);
            if(('0'>chValue || '9'<chValue) && ('A'>chValue || 'F'< chValue)){
                bRet=false;
                break;
            }
        }
        if(0==iLen)
            bRet=false;

        return bRet?1:0;
    }

    //写卡，Attribute为OPT_W_*写入选项的组合
    public int IWriteCard(int Attribute){
        // The steps run in a fixed order: reset, open account, gas, publish count, remark,
        // registration, meter model, buy count, card type. Each runs only if its bit is set, and
        // the first failure returns with earlier writes left on the card.
        m_iErrCode=0;
        m_strMsg="";

        if(!IIsConnect())
            return m_iErrCode;

        if(0!=ISel4442Mode())
            return m_iErrCode;

        CConvert convert=new CConvert();

        //根据密钥索引获取城市代码
        String strCityCode=convert.TranCityCode(m_iKeyIndex,m_strCityCode);
        int iWriteCardID=Attribute&OPT_W_CARD_ID;

        //写卡号或卡用途时，城市代码不能为空
        if((OPT_W_CARD_ID==iWriteCardID || OPT_W_CARD_TYPE==(Attribute&OPT_W_CARD_TYPE)) && strCityCode.isEmpty()){
            m_iErrCode=convert.m_iErrCode;
            m_strMsg=convert.m_strErrMsg;
            return m_iErrCode;
        }

        //卡标识：00000000是用户卡，01641885是开户卡
        String strCardSign=Read(32,4);
        int iLen=strCardSign.length();
        if(8!=iLen || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的卡标识数据的长度不是【8】，读出的数据为："+strCardSign;
                return m_iErrCode;
            }
        }

        //卡用途标识
        String strUsage=Read(53,2);
        int iLen2=strUsage.length();
        if(4!=iLen2 || 0!=m_iErrCode){
            if(0!=m_iErrCode)
                return m_iErrCode;
            else{
                m_iErrCode=42;
                m_strMsg="读出的卡用途标识数据的长度不是【4】，读出的数据为："+strUsage;
                return m_iErrCode;
            }
        }

        int iUsage=GetCardUsage(strCardSign,strUsage);//根据获取的卡标识和卡的用途，判断不同的卡片类型、发卡属性
        if(-1==iUsage){
            m_iErrCode=5;
            m_strMsg="当前卡不是示例燃气的IC卡，卡标识数据为："+strCardSign+"，卡用途标识数据为："+strUsage;
            return m_iErrCode;
        }

        String strRand;
        int iNewCard; //1表示全新卡
        // A blank card is verified with the password computed for a new card with empty inputs.
        // iUsage is set to unknown here, so later checks rely on iNewCard instead.
        if(ENN_CARD_NEW==iUsage){
            strRand="";
            iUsage=ENN_CARD_UNKNOWN;
            iNewCard=1;
        }else{
            // Otherwise the password inputs come from the card: card number at 36, user number at
            // 40 (five bytes) and random bytes at 45. strCardSign and strUsage are reused to hold
            // them.
            strCardSign=Read(36,4); //卡号
            strUsage=Read(40,5); //用户编号
            strRand=Read(45,4); //随机数
            iNewCard=0;
        }

        // The verify command carries exactly three password bytes, so the result must be six hex
        // characters.
        String strPWD=convert.CalculatePWDOf4442(iNewCard,strCardSign,strUsage,strRand);

        int iPWDLen=strPWD.length();
        if(6!=iPWDLen){
            m_iErrCode=16;
            m_strMsg="计算出来的密钥【"+strPWD+"】的长度为："+String.valueOf(iPWDLen)+"，不是6。";
            m_strMsg+="卡号："+strCardSign+"; 用户编号："+strUsage+"; 随机数："+strRand;
            return m_iErrCode;
        }

        if(1!=IsHexStr(strPWD)){
            m_iErrCode=43;
            m_strMsg="计算出来的密钥【"+strPWD+"】含有非法字符";
            return m_iErrCode;
        }

        //验密
        int iRet=VerifyPassword(strPWD);
        if(0!=iRet)
            return iRet;

        String strData;

        // On a blank card there is nothing to erase. Otherwise bytes 32..254 become FF, which
        // makes the sign read as a blank card, and the password is set to FFFFFF.
        if(OPT_W_NEW_CARD==(Attribute&OPT_W_NEW_CARD)){
            if(1==iNewCard){
                m_iErrCode=0;
                m_strMsg="重置新卡成功";
                return m_iErrCode;
            }

            strData=convert.FillHexStr(0xFF,223); //后223字节全填充FF
            if(strData.isEmpty()){
                m_iErrCode=convert.m_iErrCode;
                m_strMsg=convert.m_strErrMsg;
                return m_iErrCode;
            }
            iRet=Write(32,223,strData); //将后223字节清空为FF，也就是回复为未开户的状态
            if(0!=iRet){
                m_strMsg+="；重置新卡失败";
                return iRet;
            }

            iRet=ChangePassword("FFFFFF");
            if(0!=iRet){
                m_strMsg+="；重置新卡失败";
                return iRet;
            }

            m_iErrCode=0;
            m_strMsg="重置新卡成功";
            return m_iErrCode;
        }

        //开户
        if(1==iWriteCardID)
        {
            // Opening works only on a blank card and needs m_strCardID set to eight hex
            // characters.
            if(1!=iNewCard){
                m_iErrCode=44;
                m_strMsg="当前卡片不是新卡，不能进行写卡号操作，即不能开卡/开户";
                return m_iErrCode;
            }

            if(8!=m_strCardID.length()){
                m_iErrCode=12;
                m_strMsg="卡号长度不是8个字符";
                return m_iErrCode;
            }

            if(1!=IsHexStr(m_strCardID)){
                m_iErrCode=43;
                m_strMsg="卡号中含有非法字符，即不在集合[0,9]U[A,F]内";
                return m_iErrCode;
            }

            //+++++卡标识，表示开户卡
            iRet=Write(32,4,"01641885");
            if(0!=iRet){
                m_strMsg+="；写开户卡卡标识失败";
                return iRet;
            }

            //+++++卡号
            iRet=Write(36,4,m_strCardID);
            if(0!=iRet){
                m_strMsg+="；写卡号失败";
                return iRet;
            }

            //+++++用户编号+随机数
            strData=convert.CreateRand(13); //生成13字节hex随机数
            iRet=Write(40,13,strData);
            if(0!=iRet){
                m_strMsg+="；写用户编号等失败";
                return iRet;
            }

            //密码计算
            String strUserID=Read(40,5); //用户编号
            String strRandID=Read(45,4); //随机数
            String strNewPWD=convert.CalculatePWDOf4442(0,m_strCardID,strUserID,strRandID);  //开户

            //+++++用途标识+报警气量+表内余量可充气阈值
            strData="800F"+convert.IntToBCDStr(m_iAlarmGas,4)+"9999";
            iRet=Write(53,6,strData);
            if(0!=iRet){
                m_strMsg+="；写卡用途、报警气量、表内余量可充气阈值等失败";
                return iRet;
            }

            //+++++表内已使用气量、剩余气量：3B-42
            strData="0000000000000000";
            iRet=Write(59,8,strData);
            if(0!=iRet){
                m_strMsg+="；将表内已使用气量、剩余气量清除为0X00……失败";
                return iRet;
            }


            //+++++新的工商户城市代码：43-44，右对齐
            iRet=Write(67,2,"0000");
            if(0!=iRet){
                m_strMsg+="；写工商户城市代码失败";
                return iRet;
            }

            //+++++新的民用户城市代码：48-49，右对齐
            iRet=Write(72,2,strCityCode);
            if(0!=iRet){
                m_strMsg+="；写民用户城市代码失败";
                return iRet;
            }

            //+++++阀关表内气量：47
            if(0>m_iVavleGas || 9<m_iVavleGas) //范围只能是0～9
                m_iVavleGas=1;
            // Values outside 0..9 were reset to 1. The value becomes one BCD byte, e.g. 3 is
            // written as 03.
            iRet=Write(71,1,convert.IntToBCDStr(m_iVavleGas,2)); //在完整的数据上加上BCD的'0'
            if(0!=iRet){
                m_strMsg+="；写阀关气量失败";
                return iRet;
            }

            //+++++购气量清0
            iRet=Write(80,6,convert.CreateBuyGasStr4442(0));
            if(0!=iRet){
                m_strMsg+="；清卡内气量失败";
                return iRet;
            }

            //+++++改写开户后的密码
            iRet=ChangePassword(strNewPWD);
            if(0!=iRet){
                m_strMsg+="；改写开户后的密码失败";
                return iRet;
            }
        }

        //写购气量：先读出卡内气量，判断与新购气量之和是否超出最大值，然后再写入
        if(2==(Attribute&OPT_W_GAS)){
            // Guards against a swapped card: the number at 36 must match m_strCardID, so the
            // caller reads the card first or opens it in the same call.
            String hexCardID=Read(36,4);//读出来的是hex格式
            if(!hexCardID.equalsIgnoreCase(m_strCardID)){
                m_iErrCode=12;
                m_strMsg="当前卡号与输入卡号不一致，卡片已被更换";
                return m_iErrCode;
            }

            String hexGas=Read(80,6);//读出来的是hex格式
            if(0!=m_iErrCode)
                return m_iErrCode;

            // The new total is the card's current gas plus m_iBuyGas. For example, 120 on the card
            // plus 50 bought writes 170; 9990 plus 20 gives 10010, which exceeds 9999 and fails
            // with 6.
            int iBuyGas=convert.GetGas4442(hexGas)+m_iBuyGas; //加上新的购气量
            //卡内气量标志为AA时，将开户卡标识改为用户卡标识
            if(hexGas.substring(0,2).equalsIgnoreCase("AA")){
                hexCardID=Read(32,4);//读出来的是hex格式
                if(hexCardID.equalsIgnoreCase("01641885") || hexCardID.equalsIgnoreCase("02641885")){
                    iRet=Write(32,4,"00000000");
                    if(0!=iRet){
                        m_strMsg+="；写开户卡卡标识失败";
                        return iRet;
                    }
                }
            }

            if(9999<iBuyGas){
                m_iErrCode=6;
                m_strMsg+="卡内未上表气量与当前购气量之和超过了9999M3";
                return m_iErrCode;
            }

            iRet=Write(80,6,convert.CreateBuyGasStr4442(iBuyGas));
            if(0!=iRet){
                m_strMsg+="；写购气量失败";
                return iRet;
            }
        }

        //写发卡次数
        if(4==(Attribute&OPT_W_PUBLISH)){
            // Publish count and remark are each one BCD byte in 0..99, at 124 and 140.
            if(99<m_iPublish || 0>m_iPublish){
                m_iErrCode=17;
                m_strMsg="发卡次数超过99或小于0";
                return m_iErrCode;
            }

            iRet=Write(124,1,convert.IntToBCDStr(m_iPublish,2));
            if(0!=iRet){
                m_strMsg+="；写发卡次数失败";
                return iRet;
            }
        }

        //写卡备注
        if(8==(Attribute&OPT_W_CARDMARK)){
            if(99<m_iRemark || 0>m_iRemark){
                m_iErrCode=18;
                m_strMsg="卡备注数超过99或小于0";
                return m_iErrCode;
            }

            iRet=Write(140,1,convert.IntToBCDStr(m_iRemark,2));
            if(0!=iRet){
                m_strMsg+="；写卡备注失败";
                return iRet;
            }
        }

        //写注册信息
        if(16==(Attribute&OPT_W_REGISTER)){
            // Registration must be four ASCII characters and meter model two; each is written as
            // the hex of its characters.
            if(4!=m_strRegiste.length()){
                m_iErrCode=45;
                m_strMsg="注册信息长度不是4个字符";
                return m_iErrCode;
            }

            iRet=Write(156,4,convert.AsciiToHexStr(m_strRegiste));
            if(0!=iRet){
                m_strMsg+="；写注册信息失败";
                return iRet;
            }
        }

        //写表型号
        if(64==(Attribute&OPT_W_METER_TYPE)){
            if(2!=m_strMeterModel.length()){
                m_iErrCode=46;
                m_strMsg="表规格长度不是2个字符";
                return m_iErrCode;
            }
            iRet=Write(172,2,convert.AsciiToHexStr(m_strMeterModel));
            if(0!=iRet){
                m_strMsg+="；写表规格失败";
                return iRet;
            }
        }

        //写购气次数
        if(256==(Attribute&OPT_W_BUY_NUM)){
            // Buy count 0..9999 is written as four BCD digits in two bytes at 188.
            if(9999<m_iBuyCount || 0>m_iBuyCount){
                m_iErrCode=15;
                m_strMsg="购气次数超过9999或小于0";
                return m_iErrCode;
            }

            iRet=Write(188,2,convert.IntToBCDStr(m_iBuyCount,4));
            if(0!=iRet){
                m_strMsg+="；写购气次数失败";
                return iRet;
            }
        }

        //写卡用途
        if(32==(Attribute&OPT_W_CARD_TYPE)){
            //只有新卡、开户卡、用户卡才允许制卡或卡片互转
            if(1!=iNewCard && (ENN_CARD_OPEN!=iUsage && ENN_CARD_USER!=iUsage)){
                // Blank cards have iUsage set to unknown, so iNewCard lets them through along with
                // open and user cards.
                m_iErrCode=10;
                m_strMsg="当前卡是功能卡/工具卡，不能制卡或卡片互转";
                return m_iErrCode;
            }

            // Function cards all share the sign 53641885 and differ only in the usage code, using
            // the same codes GetCardUsage recognises. Each branch writes the sign and usage, then
            // its own fields, then 13 random bytes from 36, and sets a password computed from the
            // slices 0..8, 8..18 and 18..26. These slices are the card number (36..39), user
            // number (40..44) and random field (45..48).
            if(ENN_CARD_OPEN!=m_iWUsage && ENN_CARD_USER!=m_iWUsage){
                if(ENN_CARD_INIT==m_iWUsage)
                {
                    iRet=Write(32,4,"53641885"); //卡标识
                    if(0!=iRet){
                        m_strMsg+="；制作初始化卡时，写卡标识失败";
                        return iRet;
                    }

                    iRet=Write(53,2,"802F"); //卡用途
                    if(0!=iRet){
                        m_strMsg+="；制作初始化卡时，写卡用途失败";
                        return iRet;
                    }

                    Write(80,7,"5A6B0000020101"); //购气量
                    Write(67,2,"0000"); //工商户城市代码
                    Write(72,2,"0000"); //民用城市代码

                    //write rand
                    strData=convert.CreateRand(13); //生成13字节hex随机数
                    Write(36,13,strData);

                    //写密码
                    iRet=ChangePassword(convert.CalculatePWDOf4442(0,strData.substring(0,8), strData.substring(8,18),strData.substring(18,26)));
                    if(0!=iRet){
                        m_strMsg+="；制作初始化卡时，修改卡密码失败";
                        return iRet;
                    }
                }
                else if(ENN_CARD_CHECK==m_iWUsage)  //检查卡
                {
                    iRet=Write(32,4,"53641885"); //卡标识
                    if(0!=iRet){
                        m_strMsg+="；制作检查卡时，写卡标识失败";
                        return iRet;
                    }

                    iRet=Write(53,2,"80DF"); //卡用途
                    if(0!=iRet){
                        m_strMsg+="；制作检查卡时，写卡用途失败";
                        return iRet;
                    }
                    Write(80,1,"10"); //购气量
                    Write(67,2,"0000"); //工商户城市代码
                    // The check, zero, meter-ID and display cards put the city code at 72; the
                    // initialisation, transfer, pressure and city-code cards write zeros there.
                    Write(72,2,strCityCode); //民用城市代码


                    //write rand
                    strData=convert.CreateRand(13); //生成13字节hex随机数
                    Write(36,13,strData);

                    //写密码
                    iRet=ChangePassword(convert.CalculatePWDOf4442(0,strData.substring(0,8), strData.substring(8,18),strData.substring(18,26)));
                    if(0!=iRet){
                        m_strMsg+="；制作检查卡时，修改卡密码失败";
                        return iRet;
                    }
                }
                else if(ENN_CARD_KEY==m_iWUsage)    //城市代码卡/改密卡
                {
                    iRet=Write(32,4,"53641885"); //卡标识
                    if(0!=iRet){
                        m_strMsg+="；制作城市代码卡/改密卡时，写卡标识失败";
                        return iRet;
                    }

                    iRet=Write(53,2,"807F"); //卡用途
                    if(0!=iRet){
                        m_strMsg+="；制作城市代码卡/改密卡时，写卡用途失败";
                        return iRet;
                    }

                    Write(80,1,"10"); //购气量
                    Write(67,2,"0000"); //工商户城市代码
                    // Only the city-code card writes the city code at 69 and a valve byte at 71.
                    // Valve gas outside 1..9 becomes 1.
                    Write(69,2,strCityCode); //城市代码
                    Write(72,2,"0000"); //民用城市代码
                    //write valve gas
                    if(0<m_iVavleGas && 9>=m_iVavleGas)
                        ;
                    else
                        m_iVavleGas=1;

                    Write(71,1,convert.IntToBCDStr(m_iVavleGas,2));

                    //write rand
                    strData=convert.CreateRand(13); //生成13字节hex随机数
                    Write(36,13,strData);


                    //写密码
                    iRet=ChangePassword(convert.CalculatePWDOf4442(0,strData.substring(0,8), strData.substring(8,18),strData.substring(18,26)));
                    if(0!=iRet){
                        m_strMsg+="；制作城市代码卡/改密卡时，修改卡密码失败";
                        return iRet;
                    }
                }
                else if(ENN_CARD_ZERO==m_iWUsage) //清零卡
                {
                    iRet=Write(32,4,"53641885"); //卡标识
                    if(0!=iRet){
                        m_strMsg+="；制作清零卡时，写卡标识失败";
                        return iRet;
                    }

                    iRet=Write(53,2,"801F"); //卡用途
                    if(0!=iRet){
                        m_strMsg+="；制作清零卡时，写卡用途失败";
                        return iRet;
                    }


                    Write(80,1,"10"); //购气量
                    Write(67,2,"0000"); //工商户城市代码
                    Write(72,2,strCityCode); //民用城市代码

                    //write rand
                    strData=convert.CreateRand(13); //生成13字节hex随机数
                    Write(36,13,strData);

                    //写密码
                    iRet=ChangePassword(convert.CalculatePWDOf4442(0,strData.substring(0,8), strData.substring(8,18),strData.substring(18,26)));
                    if(0!=iRet){
                        m_strMsg+="；制作清零卡时，修改卡密码失败";
                        return iRet;
                    }
                }
                else if(ENN_CARD_METERID==m_iWUsage) //写表编号卡/清表号卡
                {
                    iRet=Write(32,4,"53641885"); //卡标识
                    if(0!=iRet){
                        m_strMsg+="；制作写表编号卡/清表号卡时，写卡标识失败";
                        return iRet;
                    }

                    iRet=Write(53,2,"806F"); //卡用途
                    if(0!=iRet){
                        m_strMsg+="；制作写表编号卡/清表号卡时，写卡用途失败";
                        return iRet;
                    }

                    Write(80,1,"10"); //购气量
                    Write(67,2,"0000"); //工商户城市代码
                    Write(72,2,strCityCode); //民用城市代码

                    //write rand
                    strData=convert.CreateRand(13); //生成13字节hex随机数
                    Write(36,13,strData);

                    //写密码
                    iRet=ChangePassword(convert.CalculatePWDOf4442(0,strData.substring(0,8), strData.substring(8,18),strData.substring(18,26)));
                    if(0!=iRet){
                        m_strMsg+="；制作写表编号卡/清表号卡时，修改卡密码失败";
                        return iRet;
                    }
                }
                else if(ENN_CARD_SHITF==m_iWUsage)  //转出卡/转移卡
                {
                    iRet=Write(32,4,"53641885"); //卡标识
                    if(0!=iRet){
                        m_strMsg+="；制作转出卡/转移卡时，写卡标识失败";
                        return iRet;
                    }

                    iRet=Write(53,2,"805F"); //卡用途
                    if(0!=iRet){
                        m_strMsg+="；制作转出卡/转移卡时，写卡用途失败";
                        return iRet;
                    }

                    Write(80,1,"10"+convert.FillHexStr(0xFF,12)); //购气量
                    Write(67,2,"0000"); //工商户城市代码
                    Write(72,2,"0000"); //民用城市代码

                    //write rand
                    strData=convert.CreateRand(13); //生成13字节hex随机数
                    Write(36,13,strData);

                    //写密码
                    iRet=ChangePassword(convert.CalculatePWDOf4442(0,strData.substring(0,8), strData.substring(8,18),strData.substring(18,26)));
                    if(0!=iRet){
                        m_strMsg+="；制作转出卡/转移卡时，修改卡密码失败";
                        return iRet;
                    }
                }
                else if(ENN_CARD_PRESSURE == m_iWUsage)	//打压卡
                {
                    iRet=Write(32,4,"53641885"); //卡标识
                    if(0!=iRet){
                        m_strMsg+="；制作打压卡时，写卡标识失败";
                        return iRet;
                    }

                    iRet=Write(53,2,"80EF"); //卡用途
                    if(0!=iRet){
                        m_strMsg+="；制作打压卡时，写卡用途失败";
                        return iRet;
                    }
                    //write Pressure
                    if(0>=m_iPressure || 99 < m_iPressure)
                        m_iPressure=2;
                    // Pressure outside 1..99 becomes 2. It is written as one BCD byte followed by
                    // 00 at 80, e.g. 2 gives 0200.
                    Write(80,2,convert.IntToBCDStr(m_iPressure,2)+"00"); //调压级别
                    Write(67,2,"0000"); //工商户城市代码
                    Write(72,2,"0000"); //民用城市代码
                    //write rand
                    strData=convert.CreateRand(13); //生成13字节hex随机数
                    Write(36,13,strData);

                    //写密码
                    iRet=ChangePassword(convert.CalculatePWDOf4442(0,strData.substring(0,8), strData.substring(8,18),strData.substring(18,26)));
                    if(0!=iRet){
                        m_strMsg+="；制作打压卡时，修改卡密码失败";
                        return iRet;
                    }
                }
                else if(ENN_CARD_DISPLAY== m_iWUsage)	//显示累计气量卡
                {
                    iRet=Write(32,4,"53641885"); //卡标识
                    if(0!=iRet){
                        m_strMsg+="；制作显示累计气量卡时，写卡标识失败";
                        return iRet;
                    }

                    iRet=Write(53,2,"808F"); //卡用途
                    if(0!=iRet){
                        m_strMsg+="；制作显示累计气量卡时，写卡用途失败";
                        return iRet;
                    }

                    // The display card writes no gas field.
                    Write(67,2,"0000"); //工商户城市代码
                    Write(72,2,strCityCode); //民用城市代码
                    //write rand
                    strData=convert.CreateRand(13); //生成13字节hex随机数
                    Write(36,13,strData);

                    //写密码
                    iRet=ChangePassword(convert.CalculatePWDOf4442(0,strData.substring(0,8), strData.substring(8,18),strData.substring(18,26)));
                    if(0!=iRet){
                        m_strMsg+="；制作显示累计气量卡时，修改卡密码失败";
                        return iRet;
                    }
                }
                else{
                    // Any other target usage writes nothing in this step and counts as success.
                    m_iErrCode=0;
                    m_strMsg="";
                }
            }
            else{
                //转为用户卡或开户卡
                if(ENN_CARD_USER==m_iWUsage){
                    // When the account was opened in this same call, the open-card sign just
                    // written is kept; otherwise the user sign replaces the current one.
                    if(1!=iWriteCardID){
                        iRet=Write(32,4,"00000000"); //卡标识
                        if(0!=iRet){
                            m_strMsg+="；转为用户卡时，写卡标识失败";
                            return iRet;
                        }
                    }
                }
                else{
                    // Any target that reaches this branch and is not the user card is the open
                    // card.
                    iRet=Write(32,4,"01641885"); //卡标识
                    if(0!=iRet){
                        m_strMsg+="；转为开户卡时，写卡标识失败";
                        return iRet;
                    }
                }

                // Both account card types use usage code 800F.
                iRet=Write(53,2,"800F"); //卡用途
                if(0!=iRet){
                    m_strMsg+="；转为开户卡或用户卡时，写卡用途失败";
                    return iRet;
                }
            }
        }

        // Reached only when every requested step succeeded.
        return 0;
    }

    @Override
    protected void finalize(){
    }
}
