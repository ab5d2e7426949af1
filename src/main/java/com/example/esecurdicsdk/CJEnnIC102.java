/*
 * Reads and writes a 102 memory card through a Bluetooth reader (EsDevice). IGetCardUsage,
 * IReadCard and IWriteCard each run the same steps first. They check the shared reader, switch it
 * into 102 mode with ISel102Mode and verify the card password: first the city code from
 * CConvert.Get102CityCode, then F0F0. After that they read the card label and classify it with
 * GetCardUsage. IReadCard then parses card fields into the public members, and IWriteCard writes
 * the members chosen by OR-ed OPT_W_ flags. All card access goes through Read and Write, which map
 * area offsets to physical addresses and send hex APDU text via SendAndGatData. Results are
 * reported through m_iErrCode and m_strMsg.
 */
package com.example.esecurdicsdk;

import com.mividex.driver.util.BytesUtil;
import com.mividex.transmit.EsDevice;

/**
 * The public fields are both inputs and outputs. Callers set them before IWriteCard and read them
 * after IReadCard or IGetCardUsage. The error fields describe only the most recent failing call.
 */
public class CJEnnIC102
{
    //*    外部接口使用的标识，从0开始
    private static final int ENN_CARD_OPEN         = 0x00;
    /**
     * These are the usage codes GetCardUsage stores in m_iUsage, and the values m_iWUsage selects
     * when OPT_W_CARD_TYPE is written. ENN_CARD_NEW marks a label of all FF bytes, and
     * ENN_CARD_UNKNOWN marks any label matching no pattern.
     */
    private static final int ENN_CARD_USER         = 0x01;
    private static final int ENN_CARD_CHECK        = 0x02;
    private static final int ENN_CARD_KEY          = 0x03;
    private static final int ENN_CARD_BACK         = 0x04;
    private static final int ENN_CARD_REPLACE      = 0x05;
    private static final int ENN_CARD_ZERO         = 0x06;
    private static final int ENN_CARD_METERID      = 0x07;
    private static final int ENN_CARD_SHITF        = 0x08;
    private static final int ENN_CARD_DISPLAY      = 0x09;
    private static final int ENN_CARD_PRESSURE     = 0x0A;
    private static final int ENN_CARD_INIT         = 0x0B;
    //*    新卡标识
    private static final int ENN_CARD_NEW          = 0x64;

    //*    内部使用的标识
    private static final int ENN_CARD_UNKNOWN      = -1;

    //*    写卡的操作标识
    private static final int OPT_W_CARD_ID        = 0x00000001;    //* 修改卡号，只能在新卡使用
    /**
     * Bit flags are OR-ed together for IWriteCard, which tests them in a fixed order rather than
     * by bit value. For example, OPT_W_GAS | OPT_W_BUY_NUM = 0x102 writes the purchase count
     * before the gas record. OPT_W_NEW_CARD is handled alone and returns before any other flag is
     * examined.
     */
    private static final int OPT_W_GAS            = 0x00000002;    //* 写购气量
    private static final int OPT_W_PUBLISH        = 0x00000004;    //* 写发卡次数
    private static final int OPT_W_CARDMARK       = 0x00000008;    //* 写卡的备注标记
    private static final int OPT_W_REGISTER       = 0x00000010;    //* 写注册信息
    private static final int OPT_W_CARD_TYPE      = 0x00000020;    //* 按m_iWUsage写卡的用途
    private static final int OPT_W_METER_TYPE     = 0x00000040;    //* 写表规格
    private static final int OPT_W_METER_DEC      = 0x00000080;    //* 写气表小数位数
    private static final int OPT_W_BUY_NUM        = 0x00000100;    //* 写购气的累计次数
    private static final int OPT_W_NEW_CARD       = 0x00004000;    //* 恢复为新卡

    private static final String strAPDUSuccess = "9000";       //* APDU返回成功的标识

    //******************************************************************************
    //*    102卡、气表的公开信息区
    public int m_iRegion;                    //* 表端地区
    /**
     * The remark is stored as two BCD digits in the byte at area 0 offset 2. IReadCard stores 0
     * when that byte is not decimal.
     */
    public int m_iRemark;                    //* 备注标记
    /**
     * The publish count is stored as two BCD digits at area 2 offset 20, or as four BCD digits at
     * area 0 offset 16 when m_iRegion is 1. IReadCard and IWriteCard make the same choice.
     */
    public int m_iPublish;                   //* 卡的发行次数，即卡被发行或补办的次数
    /**
     * The buy count is stored as four BCD digits in the 2 bytes at area 2 offset 28.
     */
    public int m_iBuyCount;                  //* 购气的增量累计次数
    /**
     * GetCardUsage sets this to an ENN_CARD_ value or -1. A successful IReadCard sets it back to 0
     * after its checks have used it.
     */
    public int m_iUsage;                     //* 卡的用途

    //********************* 写卡时选择的操作方式 *****************************
    public int m_iWUsage;                    //写卡选择的操作方式

    public int m_iAlarmGas;                  //* 欠费报警气量
    public int m_iVavleGas;                  //* 关阀气量
    public int m_iPressure;                  //* 表的压力

    /**
     * In IReadCard this receives the amount decoded from the gas record. In IWriteCard with
     * OPT_W_GAS it is the increment added to the card's current amount, so writing 10 onto a card
     * holding 25 produces the record for 35.
     */
    public int    m_iBuyGas;              //* 卡的购气，由IReadCard()函数赋值
    /**
     * Used gas is six BCD digits from area 2 offset 2; for example, bytes 00 12 34 give 1234.0.
     */
    public double m_dUsedGas;             //* 累计用气量
    /**
     * The meter reading is four BCD digits from area 2 offset 7.
     */
    public double m_dMeterGas;            //* 表的读数
    /**
     * Passed with m_strCityCode to Get102CityCode. The resulting code is both the password tried
     * first and the value IWriteCard stores on cards.
     */
    public  int   m_iKeyIndex;            //* 102密钥场景索引

    /**
     * Eight hex digits (4 bytes) at area 0 offset 18. IWriteCard writes this to new cards and
     * requires it to match the card before changing gas.
     */
    public  String m_strCardID;            //* 卡号，在开户时输入
    /**
     * Four ASCII characters, stored as 8 hex digits at area 2 offset 22.
     */
    public  String m_strRegiste;           //* 注册信息
    /**
     * Two ASCII characters, stored as 4 hex digits at area 2 offset 26.
     */
    public  String m_strMeterModel;        //* 表规格
    public  String m_strCityCode;          //* 102卡城市代码

    /**
     * 0 means success. The public card methods reset this at entry and the helpers overwrite it,
     * so check it right after the call that failed.
     */
    public int     m_iErrCode;             //* 错误的代码
    public String m_strMsg;

    /**
     * Static, so the reader set through IInitEsDeviceObj on any instance serves every instance.
     * Until it is set, IIsConnect fails with code 29.
     */
    private static EsDevice m_objReader;              //* 需通过IInitEsDeviceObj()函数初始化

    //******************************************************************************
    public CJEnnIC102()
    {
        //* 初始化卡信息值
        InitCardValue();
    }

    //******************************************************************************
    @Override
    protected void finalize()
    {
    }

    //******************************************************************************
    private void InitCardValue()
    {
        //* 地区、备注、发卡次数
        m_iRegion = 0;
        m_iRemark = 0;
        m_iPublish = 0;

        //* 购气次数、卡的用途、写卡选择的用途
        m_iBuyCount = 0;
        m_iUsage = 0;
        m_iWUsage = 0;

        m_iAlarmGas = 2;
        m_iVavleGas = 1;
        m_iPressure = 2;

        //* 一次购气量，累计用气量，表的读数
        m_iBuyGas = 0;
        m_dUsedGas = 0;
        m_dMeterGas = 0;

        //* 卡号、注册信息、表型号、密钥城市代码
        m_strCardID = "";
        m_strRegiste = "";
        m_strMeterModel = "";
        // Used as given by Get102CityCode unless the caller replaces it before a card operation.
        m_strCityCode = "0000FFFFFFFFFFFFFFFFFFFFFFFFFFFF";     //* 默认值

        //* 密钥场景索引，错误码
        m_iKeyIndex = 0;
        m_iErrCode = 0;

        //* 提示/错误信息
        m_strMsg = "";
    }

    //******************************************************************************
    public void IInitEsDeviceObj(EsDevice objReader)
    {
        // Replaces the reader for all instances at once. Call this before any card operation.
        m_objReader = objReader;
    }

    //******************************************************************************
    private  boolean IIsConnect()
    {
        // Code 29 means no reader was supplied and code 30 means the connection check threw. When
        // isConnected simply returns false, m_iErrCode keeps whatever value the caller had set.
        if( m_objReader == null )
        {
            m_iErrCode = 29;
            m_strMsg = "EsDevice没有实例化，即没有传入已实例化的该对象";

            return false;
        }

        try
        {
            return m_objReader.isConnected();
        }

        catch(Exception exc)
        {
            exc.printStackTrace();

            m_iErrCode = 30;
            m_strMsg = "检测是否连接蓝牙读卡器时，出现异常";

            return false;
        }
    }

    //******************************************************************************
    //* 向蓝牙读卡器发送数据，返回蓝牙读卡器发过来的数据
    private String SendAndGatData( String strData )
    {
        //* 返回值
        String strRes = "";

        // Every failure path below returns an empty string with a nonzero code, so callers test
        // for length 0 and keep that code. If the driver succeeds but returns no bytes, the code
        // is still 0, and callers turn that into 33.
        m_iErrCode = 0;

        //* 参数检测
        if( 0 == strData.length() )
        {
            m_iErrCode = -1;
            m_strMsg = "向蓝牙读卡器发送的数据(APDU指令)的长度为0";

            return strRes;
        }

        try
        {
            //* 转为要发送到蓝牙读卡器的数据
            byte[] baSndBuff = BytesUtil.hexStringToBytes(strData);

            if( null == baSndBuff )
            {
                m_iErrCode = 9;
                m_strMsg = "将发送数据重Hex字符转化为Bytes[]时发生错误";

                return strRes;
            }

            //* 接收到的数据
            byte[] baRcvBuff = new byte[640];

            // The length travels in a one-element array. It holds the 640-byte capacity on the way
            // in and is read back as the reply length, which bounds the hex conversion below.
            int[] iResultLen = new int[1];      //* 接收数据的长度，传址
            iResultLen[0] = baRcvBuff.length;

            int iRet = m_objReader.sendApdu(

                    baSndBuff,          //* 通过蓝牙发送的数据
                    baSndBuff.length,   //* 要发送到蓝牙读卡器数据的长度
                    baRcvBuff,          //*  蓝牙读卡器返回的数据
                    iResultLen          //* 获得数据的长度

            );

            // Any nonzero driver result becomes code 32, and no reply data is kept.
            if( 0 != iRet )
            {
                m_iErrCode = 32;
                m_strMsg = "向蓝牙读卡器(EsDevice)发送数据(APDU指令)失败";

                return  strRes;
            }

            // Each reply byte becomes two hex digits; for example, bytes 90 00 give 9000. The
            // trailing status word stays in the text for callers to check.
            strRes = BytesUtil.bytesToHexString(baRcvBuff,0,iResultLen[0]);

            return strRes;
        }

        //* 异常捕捉
        catch( Exception e )
        {
            e.printStackTrace();

            m_iErrCode = 31;
            m_strMsg = "向蓝牙读卡器发送的数据(APDU指令)时，出现异常";

            return strRes;
        }
    }

    //******************************************************************************
    //* 选择102卡读卡模式
    public int  ISel102Mode()
    {
        m_iErrCode = 0;

        //* 选择卡的工作方式
        String strSndBuff = "90FF1020021020";
        String strRcvBuff = SendAndGatData(strSndBuff);

        if(strRcvBuff.length() == 0)
        {
            // Keeps any code already set by SendAndGatData; code 33 covers only a successful call
            // that returned an empty reply.
            if(m_iErrCode==0)
            {
                m_iErrCode = 33;
                m_strMsg = "蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }

            return m_iErrCode;
        }

        //*    取状态字
        String strRes = ( strRcvBuff.length() >= 8 ) ? strRcvBuff.substring(8) : "";
        // The status is taken from the ninth hex digit onward, so success needs a reply of exactly
        // 12 digits ending in 9000. A bare 9000 is shorter than 8 digits, gives an empty status
        // and so code 47.
        if(strRes.equals(strAPDUSuccess))
        {
            return 0;
        }
        else
        {
            m_iErrCode = 47;
            m_strMsg = "蓝牙读卡器(EsDevice)选择102卡读卡模式失败，即当前卡不是102卡";

            return m_iErrCode;
        }
    }

    //******************************************************************************
    //* 验证密码
    private int VerifyPassword( String strPassowrd )
    {
        // The password must be 4 hex digits (2 bytes), otherwise code 3 results. The whole reply
        // must equal 9000, so a reply with extra bytes is code 35. m_strMsg is cleared at entry,
        // so the fallback F0F0 attempt replaces the message from the first attempt.
        String strSndBuff = "";
        String strRcvBuff = "";

        m_iErrCode = 0;
        m_strMsg = "";

        //* 长度检测，因为是2字节HEX，所以长度为4
        if(4 != strPassowrd.length() )
        {
            m_iErrCode = 3;
            m_strMsg = "102卡的验证密码的长度必须是4个字符，入参：" + strPassowrd;

            return m_iErrCode;
        }

        //* 校验卡密码
        strSndBuff = "90FF102005" + "01" + "0002" + strPassowrd;
        // Verification and ChangePassword send the same command except for the byte after the
        // fixed prefix, 01 here and 02 there.
        strRcvBuff = SendAndGatData(strSndBuff);

        if(strRcvBuff.length() == 0)
        {
            if(m_iErrCode == 0)
            {
                m_iErrCode = 33;
                m_strMsg = "蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }
            else
            {
                // When the send failed, the message from SendAndGatData is kept and the password
                // is appended to it.
                m_strMsg = m_strMsg + "；蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据；入参：" + strPassowrd;
            }

            return m_iErrCode;
        }

        if(strRcvBuff.equals("9000"))
        {
            m_iErrCode = 0;
            return m_iErrCode;
        }
        else
        {
            m_iErrCode = 35;
            // Appends the password, the reply and the command to any earlier message for
            // diagnosis.
            m_strMsg = m_strMsg + "；验密失败，即卡密码不对，入参：" + strPassowrd
                              + "；APDU指令返回值：" + strRcvBuff
                              + "；APDU指令：" + strSndBuff;

            return m_iErrCode;
        }
    }

    //******************************************************************************
    //* 修改密码
    private int ChangePassword( String strNewPassowrd )
    {
        m_iErrCode = 0;

        // Unlike VerifyPassword, this makes no length check and sends the new password as given.
        // Only an exact 9000 reply counts as success; anything else is code 36.
        String strSndBuff = "90FF102005" + "02" + "0002" + strNewPassowrd;
        String strRcvBuff = SendAndGatData(strSndBuff);

        if(strRcvBuff.length() == 0)
        {
            if(m_iErrCode == 0)
            {
                m_iErrCode = 33;
                m_strMsg = "蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }

            return m_iErrCode;
        }

        if(strRcvBuff.equals("9000"))
        {
            return 0;
        }
        else
        {
            m_iErrCode = 36;
            m_strMsg = "修改卡密码失败";

            return m_iErrCode;
        }
    }

    //******************************************************************************
    private int Write( int iAddress, int iLen, String strData )
    {
        String strSndBuff = "";
        String strRcvBuff = "";

        // Range rules: address 0..255, length 1..255, address plus length at most 255, and strData
        // exactly twice the length in hex digits (code 50). For example, physical address 120 with
        // length 2 passes, while 200 with length 60 fails with code 11 because 260 > 255.
        m_iErrCode = 0;

        //*存放数据的地址检测
        if( iAddress < 0 || ( 255 < iAddress ) )
        {
            m_iErrCode = 39;
            m_strMsg   = "存放数据的地址超出了IC卡的存储范围[0,255]，Address = " + String.valueOf(iAddress);
            return m_iErrCode;
        }

        //* 要写入数据的长度检测
        if( iLen <= 0 || 255 < iLen )
        {
            m_iErrCode = 11;
            m_strMsg   = "要存储的数据的长度超出了IC卡的存储的数据范围[1,255]，Length = " + String.valueOf(iLen);
            return m_iErrCode;
        }

        //* 最后存放数据的地址检测
        if( 255 < ( iAddress + iLen ) )
        {
            m_iErrCode = 11;
            m_strMsg   = "要存储的数据的长度超出了IC卡的存储的数据范围[1,255]，Address + Length = " + String.valueOf( iAddress + iLen );
            return m_iErrCode;
        }

        //* 要写入数据的长度与相应的要写数据的长度不相符
        if( iLen * 2 != strData.length() )
        {
            m_iErrCode = 50;
            m_strMsg   = "要存储的数据的长度[ " + String.valueOf(strData.length()) + " ]与传入的数据长度[ " + String.valueOf(iLen * 2) + " ]不相符";
            return m_iErrCode;
        }

        //*地址
        CConvert objConvert = new CConvert();
        String strAddr = objConvert.IntToHexStr( iAddress, 16 );
        if( true == strAddr.isEmpty() )
        {
            m_iErrCode = objConvert.m_iErrCode;
            m_strMsg   = objConvert.m_strErrMsg;

            return m_iErrCode;
        }

        //*长度=要写入的数据部分的长度+命令、地址和长度的长度
        String strLen = objConvert.IntToHexStr( iLen + 3, 16 );
        // For example, a 4-byte write puts 7 in this field and a 64-byte write puts 67.
        if( true == strLen.isEmpty() )
        {
            m_iErrCode = objConvert.m_iErrCode;
            m_strMsg   = objConvert.m_strErrMsg;

            return m_iErrCode;
        }

        //*要写入数据的长度
        String strDataLen = objConvert.IntToHexStr( iLen, 16 );
        if( true == strDataLen.isEmpty() )
        {
            m_iErrCode = objConvert.m_iErrCode;
            m_strMsg   = objConvert.m_strErrMsg;

            return m_iErrCode;
        }

        //APDU指令
        strSndBuff = "90FF1020" + strLen + "0B" + strAddr + strDataLen + strData;
        // Success needs a reply of exactly 9000. Anything else is code 37, with the length, data,
        // command and reply placed in the message.
        strRcvBuff = SendAndGatData( strSndBuff );
        if( 0 == strRcvBuff.length() )
        {
            if( 0 == m_iErrCode )
            {
                m_iErrCode = 33;
                m_strMsg   = "蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }

            return m_iErrCode;
        }

        if(strRcvBuff.equals("9000"))
        {
            return 0;
        }
        else
        {
            m_iErrCode = 37;
            m_strMsg = "蓝牙读卡器(EsDevice)写数据失败，写入数据长度：0x" + strDataLen + "；" + " 要写的数据：" + strData + "；APDU指令：" + strSndBuff + "；返回值：" + strRcvBuff;
            return m_iErrCode;
        }
    }

    //******************************************************************************
    private int Write( int iArea, int iAddress, int iLen, String strData )
    {
        // Area 0 starts at physical 0, area 1 at 22 and area 2 at 92, so Write(2, 28, 2, …) writes
        // physical bytes 120..121. Any other area is code 48 and nothing is sent. The physical
        // bounds are checked only after this mapping.
        m_iErrCode = 0;

        //*将逻辑地址转为物理地址
        switch (iArea)
        {
            case 0:
                iAddress += 0;
                break;

            case 1:
                iAddress += 22;
                break;

            case 2:
                iAddress += 92;
                break;

            default:
                m_iErrCode = 48;
                m_strMsg   = "102卡的区域溢出，102卡的区域只能是0,1,2三个值";
                iAddress = 0;
                break;
        }

        if( 0 != m_iErrCode )
        {
            return  m_iErrCode;
        }

        return Write( iAddress, iLen, strData );
    }

    //******************************************************************************
    private String Read( int iAddress, int iLen )
    {
        //*读取数据的地址检测
        if( iAddress < 0 || ( 255 < iAddress ) )
        {
            m_iErrCode = 39;
            m_strMsg   = "读取的数据的地址超出了IC卡的存储范围[0,255]，Address = " + String.valueOf(iAddress);
            return "";
        }

        //*读取数据的长度检测
        if( iLen <= 0 || 255 < iLen )
        {
            m_iErrCode = 11;
            m_strMsg   = "读取的数据的长度超出了IC卡的存储的数据范围[1,255]，Length = " + String.valueOf(iLen);
            return "";
        }

        //*最后读取数据的地址检测
        if( 255 < ( iAddress + iLen ) )
        {
            m_iErrCode = 11;
            m_strMsg   = "读取的数据的长度超出了IC卡的存储的数据范围[1,255]，Address + Length = " + String.valueOf(iAddress + iLen);
            return "";
        }

        // Applies the same bounds as Write. This overload does not reset m_iErrCode; the area
        // overload does that before calling here.
        CConvert objConvert = new CConvert();
        String strSndBuff = "";
        String strRcvBuff = "";

        //*地址
        String strAddr = objConvert.IntToHexStr( iAddress, 16 );
        if( strAddr.isEmpty() )
        {
            m_iErrCode = objConvert.m_iErrCode;
            m_strMsg   = objConvert.m_strErrMsg;

            return "";
        }

        //*要读取数据的长度
        String strDataLen = objConvert.IntToHexStr( iLen, 16 );
        if( strDataLen.isEmpty() )
        {
            m_iErrCode = objConvert.m_iErrCode;
            m_strMsg   = objConvert.m_strErrMsg;

            return "";
        }

        //APDU指令
        strSndBuff = "90FF102003" + "03" + strAddr + strDataLen;
        // The reply must be exactly twice iLen data digits followed by 9000. For example, reading
        // 2 bytes expects 8 digits such as 12349000 and returns 1234. A reply of any other length
        // or status is code 42.
        strRcvBuff = SendAndGatData( strSndBuff );
        if( 0 == strRcvBuff.length() )
        {
            if( 0 == m_iErrCode )
            {
                m_iErrCode = 33;
                m_strMsg   = "蓝牙读卡器(EsDevice)的驱动函数sendAPDU()没有返回数据";
            }

            return "";
        }

        //*截取数据部分
        if( ( strRcvBuff.length() >= iLen * 2 ) && strRcvBuff.substring( iLen * 2 ).equals("9000") )
        {
            return strRcvBuff.substring( 0, iLen * 2 );
        }
        else
        {
            m_iErrCode = 42;
            m_strMsg = "蓝牙读卡器(EsDevice)读数据失败";
            return "";
        }
    }

    //******************************************************************************
    private String Read( int iArea, int iAddress, int iLen )
    {
        // Uses the same area mapping as the four-argument Write. Every success path returns a
        // non-empty string, so an empty result always means failure.
        m_iErrCode = 0;

        //*将逻辑地址转为物理地址
        switch (iArea)
        {
            case 0:
                iAddress += 0;
                break;

            case 1:
                iAddress += 22;
                break;

            case 2:
                iAddress += 92;
                break;

            default:
                m_iErrCode = 48;
                m_strMsg   = "102卡的区域溢出，102卡的区域只能是0,1,2三个值";
                iAddress = 0;
                break;
        }

        if( 0 != m_iErrCode )
        {
            return  "";
        }

        return Read( iAddress, iLen );
    }

    //******************************************************************************
    private int GetCardUsage( String strCardID, String strUsage )
    {
        // The card ID must have at least 4 characters; callers pass the 8 hex digits read from
        // area 0 offset 14. The tests run in order: all FF means a new card, then 0000 or 0100 as
        // the first two bytes means a user or open card. Only the exact label 53641885 defers to
        // the usage bytes, so 53641885 with 80DF gives ENN_CARD_CHECK. The all-zero label written
        // for ENN_CARD_REPLACE therefore reads back as ENN_CARD_USER.
        String strTmp = strCardID.substring(0,4);

        m_iUsage = -1;
        if( strCardID.equalsIgnoreCase("FFFFFFFF" ) )
        {
            m_iUsage = ENN_CARD_NEW;             //* 新卡
        }
        else if( strTmp.equalsIgnoreCase("0000" ) )
        {
            m_iUsage = ENN_CARD_USER;            //* 用户卡
        }
        else if( strTmp.equalsIgnoreCase("0100" ) )
        {
            m_iUsage = ENN_CARD_OPEN;            //* 开户卡，取前两个字节判断
        }
        else if( strCardID.equalsIgnoreCase("53641885" ) )
        {
            if( strUsage.equalsIgnoreCase("801F" ) )
            {
                m_iUsage = ENN_CARD_ZERO;        //* 置零卡
            }
            else if( strUsage.equalsIgnoreCase("802F" ) )
            {
                m_iUsage = ENN_CARD_KEY;         //* 设置密钥卡
            }
            else if( strUsage.equalsIgnoreCase("805F" ) )
            {
                m_iUsage = ENN_CARD_SHITF;       //* 移位卡
            }
            else if( strUsage.equalsIgnoreCase("806F" ) )
            {
                m_iUsage = ENN_CARD_METERID;     //* 气表标识卡
            }
            else if( strUsage.equalsIgnoreCase("808F" ) )
            {
                m_iUsage = ENN_CARD_DISPLAY;     //* 显示控制卡
            }
            else if( strUsage.equalsIgnoreCase("80DF" ) )
            {
                m_iUsage = ENN_CARD_CHECK;        //* 校表卡
            }
            else if( strUsage.equalsIgnoreCase("80EF" ) )
            {
                m_iUsage = ENN_CARD_PRESSURE;    //* 压力校表标识卡
            }
            else
            {
                 m_iUsage = ENN_CARD_UNKNOWN;
            }
        }
        else
        {
            m_iUsage = ENN_CARD_UNKNOWN;
        }

        return m_iUsage;
    }

    //******************************************************************************
    public int IGetCardUsage()
    {
        m_iErrCode = 0;
        m_strMsg = "";

        //*检测读卡器是否已连接
        if( !this.IIsConnect() )
        {
            return m_iErrCode;
        }

        //*选择102卡读卡模式
        if( 0 != this.ISel102Mode() )
        {
            return  m_iErrCode;
        }

        CConvert objConvert = new CConvert();
        // The derived city code is the card password. If it fails, F0F0, the password IWriteCard
        // restores on a reset, is tried, and the call stops with the second attempt's code only
        // when both fail.
        String strCityCode = objConvert.Get102CityCode( m_iKeyIndex, this.m_strCityCode );
        if( strCityCode.isEmpty() )
        {
            m_iErrCode = objConvert.m_iErrCode;
            m_strMsg   = objConvert.m_strErrMsg;

            return m_iErrCode;
        }

        //*校验密码，城市代码不对时再用新卡密码校验
        if( 0 != this.VerifyPassword( strCityCode ) )
        {
            if( 0 != this.VerifyPassword( "F0F0") )
            {
                this.m_iUsage = ENN_CARD_UNKNOWN;  //*验密失败，卡用途未知
                return m_iErrCode;
            }
        }

        // The label is at area 0 offset 14 (physical 14..17) and the usage at area 1 offset 0
        // (physical 22..23). The method returns 0 even for an unknown card, so callers must read
        // m_iUsage for the outcome.
        String strCardID = "";

        //* 读卡号
        if(true==(strCardID = this.Read( 0, 14, 4)).isEmpty())
        {
            return this.m_iErrCode;
        }

        //*读标识
        String strUsage = "";
        if(true == (strUsage = this.Read( 1, 0, 2)).isEmpty())
        {
            return this.m_iErrCode;
        }

        this.GetCardUsage( strCardID, strUsage );

        return 0;
    }

    //******************************************************************************
    private int IsBCDStr( String strData )
    {
        // Returns 1 only for a non-empty trimmed string made entirely of decimal digits, otherwise
        // 0. Callers treat 0 as a value of 0 rather than an error, so a byte such as 1A reads as
        // 0.
        boolean bFlag = true;                  //* 检测状态，是否为有效的
        int iLen = strData.trim().length();      //* 字符串长度

        for(int i=0;i<iLen;i++)
        {
            char c = strData.trim().charAt(i);

            if(( c >= '0' ) && ( c <= '9' ))
            {
                continue;
            }
            else
            {
                bFlag = false;
                break;
            }
        }

        if( 0 == iLen  )
        {
            return 0;
        }
        else
        {
            if( bFlag )
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
    }

    //******************************************************************************
    private int IsHexStr( String strData )
    {
        // Uppercases the text before testing, so digits and a–f in either case pass. An empty
        // string gives 0.
        boolean bFlag = true;               //* 检测状态，是否为有效的
        int iLen = strData.length();      //* 字符串长度
        strData = strData.trim().toUpperCase();

        for(int i=0;i<iLen;i++)
        {
            char c = strData.charAt(i);

            if(( (  c >= '0' ) && ( c <= '9' ) ) ||

               ( ( c >= 'A' ) && ( c <= 'F' ) ))
            {
                continue;
            }
            else
            {
                bFlag = false;
                break;
            }
        }

        if( 0 == iLen  )
        {
            return 0;
        }
        else
        {
            if( bFlag )
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
    }

    //******************************************************************************
    public int IReadCard()
    {
        m_iErrCode = 0;
        m_strMsg = "";

        //*检测读卡器是否已连接
        if( !this.IIsConnect() )
        {
            return m_iErrCode;
        }

        //*选择102卡读卡模式
        if( 0 != this.ISel102Mode() )
        {
            return  m_iErrCode;
        }

        CConvert objConvert = new CConvert();
        // Runs the same connection, mode, password and label sequence as IGetCardUsage before any
        // field is read.
        String strCityCode = objConvert.Get102CityCode( m_iKeyIndex, this.m_strCityCode );
        if( strCityCode.isEmpty() )
        {
            m_iErrCode = objConvert.m_iErrCode;
            m_strMsg   = objConvert.m_strErrMsg;

            return m_iErrCode;
        }

        //*校验密码，城市代码不对时再用新卡密码校验
        if( 0 != this.VerifyPassword( strCityCode ) )
        {
            if( 0 != this.VerifyPassword( "F0F0") )
            {
                this.m_iUsage = ENN_CARD_UNKNOWN;  //*验密失败，卡用途未知
                return m_iErrCode;
            }
        }

        String strCardID = "";

        //* 判断卡的功能，只能读开户卡、用户卡
        if( true == ( strCardID = this.Read( 0, 14, 4) ).isEmpty() )
        {
            return m_iErrCode;
        }

        String strUsage = "";
        if( true == ( strUsage = this.Read( 1, 0, 2) ).isEmpty() )
        {
            return m_iErrCode;
        }

        this.GetCardUsage( strCardID, strUsage );

        // Only open and user cards get past these checks: a new card gives code 4, an unknown card
        // 5 and any function card 10.
        if( ENN_CARD_NEW == m_iUsage )
        {
            //* 新卡无须读卡
            m_iErrCode = 4;
            m_strMsg   = "当前卡片是新卡，无需读卡";

            return m_iErrCode;
        }
        else if( -1 == m_iUsage )
        {
            m_iErrCode = 5;
            m_strMsg   = "当前卡片不是新奥的卡";

            return m_iErrCode;
        }
        else if( ( ENN_CARD_OPEN != m_iUsage ) &&
                 ( ENN_CARD_USER != m_iUsage ) )
        {
            m_iErrCode = 10;
            m_strMsg   = "当前卡片是功能卡";

            return m_iErrCode;
        }

        //* 这些变量赋默认值
        this.m_iRemark      = 0;
        this.m_iPublish     = 0;
        this.m_iBuyCount    = 0;
        this.m_iUsage       = 0;
        this.m_iBuyGas      = 0;
        this.m_dUsedGas     = 0;
        this.m_dMeterGas    = 0;

        this.m_strCardID    = "";
        this.m_strRegiste   = "";
        this.m_strMeterModel= "";

        //* 卡号
        if(true == ( m_strCardID = this.Read( 0, 18, 4 )).isEmpty() )
        {
            return m_iErrCode;
        }

        //* 购气量，读气量区，首字节为80时表示已购气
        String strBuyGas = "";
        if(true == (strBuyGas = this.Read( 1, 0, 64)).isEmpty())
        {
            return m_iErrCode;
        }

        // The gas record is 64 bytes (128 hex digits), and its amount is 0 unless the first byte
        // is 80. Otherwise the flag byte and the next nibble are dropped and a 0 put in front,
        // leaving 126 digits. The amount is then CountValue1OfBit of that text, and any result
        // above 500 is stored as 0.
        if( false == strBuyGas.substring(0, 2).equals("80") )
        {
            this.m_iBuyGas = 0;
        }
        else
        {
            //* 去掉标识字节，随后的首个半字节置0
            strBuyGas = "0" + strBuyGas.substring(3);

            //* 取1的个数
            this.m_iBuyGas = objConvert.CountValue1OfBit( strBuyGas );
            if(500 < m_iBuyGas)
            {
                this.m_iBuyGas = 0;
            }

            // This diagnostic is written into m_strMsg even when the call succeeds.
            m_strMsg = "长度：" + String.valueOf(strBuyGas.length()) + "; 数据：" + strBuyGas;
        }

        //* 气表的累计用气量
        String strUsedGas = "";
        if(true == (strUsedGas = Read( 2, 2, 3 )).isEmpty())
        {
            return m_iErrCode;
        }

        // Content such as 00A234 fails IsBCDStr and gives 0 instead of an error. parseInt sees
        // only up to six decimal digits here, so it cannot overflow.
        if( 0 == IsBCDStr(strUsedGas) )
        {
            this.m_dUsedGas = 0;
        }
        else
        {
            this.m_dUsedGas = Integer.parseInt(strUsedGas);
        }

        //* 气表的读数
        String strMeterGas = "";
        if(true == (strMeterGas = Read( 2, 7, 2 )).isEmpty())
        {
            return m_iErrCode;
        }

        if( 0 == IsBCDStr( strMeterGas ) )
        {
            this.m_dMeterGas = 0;
        }
        else
        {
            this.m_dMeterGas = Integer.parseInt(strMeterGas);
        }

        //* 发卡次数
        String strPublish = "";

        //*地区为1时取0区的发卡次数，否则取2区的发卡次数
        if( 1 == this.m_iRegion )
        {
            // Region 1 reads the 2 bytes at physical 16..17 (four digits); any other region reads
            // the single byte at physical 112 (two digits).
            strPublish = Read( 0, 16, 2 );
        }
        else
        {
            strPublish = Read( 2, 20, 1 );
        }

        if( true == strPublish.isEmpty() )
        {
            return m_iErrCode;
        }

        if( 0 == IsBCDStr( strPublish ) )
        {
            this.m_iPublish = 0;
        }
        else
        {
            this.m_iPublish = Integer.parseInt( strPublish );
        }

        //* 备注标识
        String strRemark = "";
        // The remark byte is at physical address 2, inside the span that a new-card reset does not
        // touch.
        if(true == (strRemark = Read( 0, 2, 1) ).isEmpty() )
        {
            return m_iErrCode;
        }

        if( 0 == IsBCDStr(strRemark) )
        {
            this.m_iRemark = 0;
        }
        else
        {
            this.m_iRemark = Integer.parseInt(strRemark);
        }

        //* 注册信息
        String strRegiste = "";
        if(true == (strRegiste = Read( 2, 22, 4 )).isEmpty())
        {
            return m_iErrCode;
        }
        // The 8 hex digits read are passed with their length to HexStr2ByteStr, and its result is
        // stored as the registration text.
        this.m_strRegiste = objConvert.HexStr2ByteStr( strRegiste,strRegiste.length() );

        //* 表型号
        String strMeterModel = "";
        if(true == (strMeterModel = Read( 2, 26, 2 )).isEmpty())
        {
            return m_iErrCode;
        }
        this.m_strMeterModel = objConvert.HexStr2ByteStr( strMeterModel, strMeterModel.length() );

        //* 购气次数
        String strBuyCount = "";
        // The buy count occupies physical 120..121 as four BCD digits, the same bytes
        // OPT_W_BUY_NUM writes.
        if(true == (strBuyCount = Read( 2, 28, 2 )).isEmpty())
        {
            return m_iErrCode;
        }

        if( 0 == IsBCDStr(strBuyCount) )
        {
            this.m_iBuyCount = 0;
        }
        else
        {
            this.m_iBuyCount = Integer.parseInt( strBuyCount );
        }

        return 0;
    }

    //******************************************************************************
    public int IWriteCard( int iOptFlag )
    {
        m_iErrCode = 0;
        m_strMsg = "";

        //*检测读卡器是否已连接
        if( !IIsConnect() )
        {
            return m_iErrCode;
        }

        //*选择102卡读卡模式
        if( 0 != this.ISel102Mode() )
        {
            return  m_iErrCode;
        }

        CConvert objConvert = new CConvert();
        String strCityCode = objConvert.Get102CityCode( m_iKeyIndex, this.m_strCityCode );
        if( strCityCode.isEmpty() )
        {
            m_iErrCode = objConvert.m_iErrCode;
            m_strMsg   = objConvert.m_strErrMsg;

            return m_iErrCode;
        }

        //*校验密码，城市代码不对时再用新卡密码校验
        if( 0 != this.VerifyPassword( strCityCode ) )
        {
            if( 0 != this.VerifyPassword( "F0F0") )
            {
                this.m_iUsage = ENN_CARD_UNKNOWN;  //*验密失败，卡用途未知
                return m_iErrCode;
            }
        }

        String strCardID = "";

        //* 判断卡的功能
        if( true == ( strCardID = this.Read( 0, 14, 4) ).isEmpty() )
        {
            return m_iErrCode;
        }

        String strUsage = "";
        if( true == ( strUsage = this.Read( 1, 0, 2) ).isEmpty() )
        {
            return m_iErrCode;
        }

        this.GetCardUsage( strCardID, strUsage );

        // An unknown card is refused with code 5 unless OPT_W_NEW_CARD is set. A card that passed
        // password verification but carries an unrecognised label can therefore still be reset.
        if( ( ENN_CARD_UNKNOWN == m_iUsage ) &&
            ( OPT_W_NEW_CARD != ( iOptFlag & OPT_W_NEW_CARD ) ) )
        {
            m_iErrCode = 5;
            m_strMsg   = "当前卡不是新奥的卡，也不是新卡，不支持当前操作";
            return m_iErrCode;
        }

        // A reset returns here and ignores every other flag. The three writes fill physical
        // 14..21, 22..91 and 92..177 with FF as one contiguous span. The password then goes back
        // to F0F0, so the fallback verification accepts the card next time. A failure part way
        // leaves the earlier writes in place.
        if( OPT_W_NEW_CARD == ( iOptFlag & OPT_W_NEW_CARD ) )
        {
            if( ENN_CARD_NEW == m_iUsage )
            {
                //* 是新卡则返回无需操作
                return 0;
            }

            String strCardLable = objConvert.FillHexStr( 0xFF, 8 );
            if(  0 != ( m_iErrCode = this.Write(
                                                0,      //* 卡区域
                                                14,     //* 偏移
                                                8,      //* 长度，全清8个字节
                                                strCardLable ) ) )     //* 数据
            {
                m_strMsg += "; 恢复成新卡失败";
                return m_iErrCode;
            }

            String strClearData = objConvert.FillHexStr( 0xFF, 70 );        //*气量区，70字节
            if(  0 != ( m_iErrCode = this.Write(
                                                1,                          //* 卡区域
                                                0,                          //* 偏移
                                                70,                         //* 长度，全清70字节
                                                strClearData ) ) )    //* 数据
            {
                m_strMsg += "; 恢复成新卡失败";
                return m_iErrCode;
            }

            strClearData = objConvert.FillHexStr( 0xFF, 86 );        //*参数区，86字节
            if(  0 != ( m_iErrCode = this.Write(
                                                2,                          //* 卡区域
                                                0,                          //* 偏移
                                                86,                         //* 长度，全清86字节
                                                strClearData ) ) )    //* 数据
            {
                m_strMsg += "; 恢复成新卡失败";
                return m_iErrCode;
            }

            if( 0 != ( m_iErrCode = this.ChangePassword( "F0F0" ) ) )
            {
                m_strMsg += "; 恢复成新卡失败";
                return m_iErrCode;
            }

            return 0;
        }

        // The card number may be set only on a new card. It is written at offset 18 and also as
        // the label at offset 14, the gas record is zeroed, and the city code goes to area 0
        // offset 10, where Write needs exactly 4 hex digits. The password is then changed to the
        // city code. A number starting 0000 later classifies as a user card, one starting 0100 as
        // an open card.
        if( OPT_W_CARD_ID == ( iOptFlag & OPT_W_CARD_ID ) )
        {
            //* 只有新卡才能修改卡号
            if( ENN_CARD_NEW != m_iUsage )
            {
                m_iErrCode = 44;
                m_strMsg   = "当前卡片不是新卡，不能更改卡号";

                return m_iErrCode;
            }

            //* 检查卡号
            if( ( 8 != this.m_strCardID.length() ) ||
                ( 0 == this.IsHexStr( this.m_strCardID ) ) )
            {
                m_iErrCode = 12;
                m_strMsg = "卡编号含有非法字符或者长度不是8个有效字符；传入卡号为：" + this.m_strCardID;
                return m_iErrCode;
            }

            //* 写卡号
            if(  0 != ( m_iErrCode = this.Write( 0, 18, 4, this.m_strCardID ) ) )
            {
                m_strMsg += "; 写卡号操作失败";
                return m_iErrCode;
            }

            //* 写开户卡标识
            if(  0 != ( m_iErrCode = this.Write( 0, 14, 4, this.m_strCardID ) ) )
            {
                m_strMsg += "; 写开户卡标识失败";
                return  m_iErrCode;
            }

            //* 气量区清零
            String strData = objConvert.FillHexStr( 0x00, 64 );
            if(  0 != ( m_iErrCode = this.Write( 1, 0, 64, strData ) ) )
            {
                m_strMsg += "; 清气量区数据失败";
                return  m_iErrCode;
            }

            //* 写城市代码
            if(  0 != ( m_iErrCode = this.Write( 0, 10, 2, strCityCode ) ) )
            {
                m_strMsg += "; 写入城市代码失败";
                return  m_iErrCode;
            }

            //* 修改卡密码
            if( 0 != ( m_iErrCode = this.ChangePassword( strCityCode ) ) )
            {
                m_strMsg += "; 修改卡的密码失败";
                return m_iErrCode;
            }
        }

        if( OPT_W_BUY_NUM == ( iOptFlag & OPT_W_BUY_NUM ) )
        {
            //* 购气次数
            String strBuyCount = objConvert.IntToBCDStr( m_iBuyCount, 4 );
            // Four BCD digits fill the 2 bytes at area 2 offset 28, the same place IReadCard
            // parses.
            if(  0 != ( m_iErrCode = this.Write( 2, 28, 2, strBuyCount) ) )
            {
                m_strMsg += "; 写购气次数失败";
                return  m_iErrCode;
            }
        }

        // m_strCardID must match the card number before the gas record is touched. A failed read
        // also ends here, reported as a mismatch with code 12.
        if( OPT_W_GAS == ( iOptFlag & OPT_W_GAS ) )
        {
            String strGas = "";     //* 读出的原气量数据
            String strDta = "";     //* 计算后的气量数据

            //* 判断旧卡号
            if( !this.Read( 0, 18, 4 ).equalsIgnoreCase( this.m_strCardID ) )
            {
                m_iErrCode = 12;
                m_strMsg = "输入卡号与卡内读出的卡号不相同，疑是中途换卡";
                return m_iErrCode;
            }

            //* 判断卡内原购气量
            if(true == (strGas = this.Read( 1, 0, 64 )).isEmpty())
            {
                return m_iErrCode;
            }

            // iValue stays 0 when the record lacks the 80 flag byte, as with the zeros written
            // alongside a new card number. Otherwise the first three digits are removed without
            // IReadCard's leading 0, no 500 limit applies, and a -1 result counts as 0.
            int iValue = 0;
            if( strGas.substring( 0, 2 ).equals("80") )
            {
                iValue = objConvert.CountValue1OfBit( strGas.substring(3) );
                if( -1 == iValue )
                {
                    iValue = 0;
                }
            }

            //* 在卡内原有气量的基础上累加，生成购气数据
            strDta = objConvert.CreateBuyGasStr102( iValue + this.m_iBuyGas);

            //* 写购气量
            if( 0 != ( m_iErrCode = this.Write( 1, 0, 64, strDta ) ) )
            {
                m_strMsg += "; 写购气量失败；购气数据：" + strDta;
                return  m_iErrCode;
            }
            else
            {
                // The record is appended to m_strMsg on success too, so a non-empty message alone
                // does not mean failure.
                m_strMsg += "; 写购气量成功；购气数据：" + strDta;
            }
        }

        if( OPT_W_PUBLISH == ( iOptFlag & OPT_W_PUBLISH ) )
        {
            //* 写发卡次数
            String strTmp = "";
            // Mirrors IReadCard: region 1 writes four BCD digits at area 0 offset 16, and every
            // other region writes two digits at area 2 offset 20.
            if( 1 != m_iRegion )
            {
                strTmp = objConvert.IntToBCDStr(m_iPublish, 2);
                if( 0 != ( m_iErrCode = this.Write( 2, 20, 1, strTmp ) ) )
                {
                    m_strMsg += "; 写发卡次数失败";
                    return  m_iErrCode;
                }
            }
            else
            {
                strTmp = objConvert.IntToBCDStr(m_iPublish, 4);
                if( 0 != ( m_iErrCode = this.Write( 0, 16, 2, strTmp ) ) )
                {
                    m_strMsg += "; 写发卡次数失败";
                    return  m_iErrCode;
                }
            }
        }

        if( OPT_W_CARDMARK == ( iOptFlag & OPT_W_CARDMARK ) )
        {
            //* 写备注标识
            String strTmp = "";
            // Two BCD digits go into the single byte at area 0 offset 2.
            strTmp = objConvert.IntToBCDStr(m_iRemark, 2);
            if( 0 != ( m_iErrCode = this.Write( 0, 2, 1, strTmp ) ) )
            {
                m_strMsg += "; 写发卡次数失败";
                return  m_iErrCode;
            }
        }

        if( OPT_W_REGISTER == ( iOptFlag & OPT_W_REGISTER ) )
        {
            //* 写注册信息
            if( 4 != m_strRegiste.length() )
            {
                m_iErrCode = 45;
                m_strMsg   = "注册信息长度不是4个字符";

                return m_iErrCode;
            }

            // Exactly 4 characters are required first (code 45). The hex form must then be 8
            // digits, or Write rejects it with code 50.
            if( 0 != ( m_iErrCode = this.Write( 2, 22, 4, objConvert.AsciiToHexStr( m_strRegiste ) ) ) )
            {
                m_strMsg   += "；写注册信息失败";

                return  m_iErrCode;
            }
        }

        if( OPT_W_METER_TYPE == ( iOptFlag & OPT_W_METER_TYPE ) )
        {
            //* 写表规格
            if( 2 != m_strMeterModel.length() )
            {
                m_iErrCode = 46;
                m_strMsg   = "表规格长度不是2个字符";

                return m_iErrCode;
            }

            // Two characters are required first (code 46). Their hex form must be 4 digits to pass
            // Write's length check.
            if( 0 != ( m_iErrCode = this.Write( 2, 26, 2, objConvert.AsciiToHexStr( m_strMeterModel ) ) ) )
            {
                m_strMsg   += "；写表规格失败";

                return  m_iErrCode;
            }
        }

        // This step returns its own result directly and ends the call; on failure, m_iErrCode and
        // m_strMsg hold what Write or ChangePassword set. An m_iWUsage value with no case here
        // writes nothing and returns 0.
        if( OPT_W_CARD_TYPE == ( iOptFlag & OPT_W_CARD_TYPE ) )
        {
            int iRet = 0;
            switch( m_iWUsage )
            {
                case ENN_CARD_OPEN:
                    //* 开户卡
                    iRet = this.Write( 0, 14, 2, "0100" );
                    break;

                case ENN_CARD_USER:
                    //* 用户卡
                    if( 1 != ( iOptFlag & OPT_W_CARD_ID ) )    //* 修改卡号时已写过用户卡标识
                    {
                        iRet = this.Write( 0, 14, 2, "0000" );
                    }
                    break;

                case ENN_CARD_CHECK:
                    //* 校表卡
                    iRet = this.Write( 0, 14, 4, "53641885" );
                    // Function cards share the label 53641885 at area 0 offset 14 and differ only
                    // in the leading usage bytes of area 1, which GetCardUsage tests. Each
                    // following step runs only when the previous one returned 0.
                    if( 0 == iRet ) iRet = this.Write( 1, 0, 4, "80DFFFFF" );
                    if( 0 == iRet ) iRet = this.ChangePassword( strCityCode );
                    break;

                case ENN_CARD_KEY:
                    //* 设置密钥卡
                    iRet = this.Write( 0, 14, 4, "53641885" );
                    // The key card also stores the city code at area 1 offset 4, which needs 4 hex
                    // digits. It gets the password 0000 instead of the city code.
                    if( 0 == iRet ) iRet = this.Write( 1, 0, 4, "802F5A6B" );
                    if( 0 == iRet ) iRet = this.Write( 1, 4, 2, strCityCode );
                    if( 0 == iRet ) iRet = this.ChangePassword("0000");
                    break;

                case ENN_CARD_REPLACE:
                    //* 补气卡
                    iRet = this.Write( 0, 14, 8, "0000000000000000" );
                    // The label becomes 8 zero bytes, and the gas record becomes 80, then 62 zero
                    // bytes, then 01, 64 bytes in all. The password is left unchanged.
                    if( 0 == iRet ) iRet = this.Write( 1, 0, 64, "80" + objConvert.FillHexStr(0, 62) + "01" );
                    break;

                case ENN_CARD_ZERO:
                    //* 置零卡
                    iRet = this.Write( 0, 14, 4, "53641885" );
                    if( 0 == iRet ) iRet = this.Write( 1, 0, 4, "801FFFFF" );
                    if( 0 == iRet ) iRet = this.ChangePassword( strCityCode );
                    break;

                case ENN_CARD_METERID:
                    //* 气表标识卡
                    iRet = this.Write( 0, 14, 4, "53641885" );
                    // The marker is followed by m_strCardID, so the card number must be 8 hex
                    // digits for the 6-byte length check to pass.
                    if( 0 == iRet ) iRet = this.Write( 1, 0, 6, "806F" + this.m_strCardID );
                    if( 0 == iRet ) iRet = this.ChangePassword( strCityCode );
                    break;

                case ENN_CARD_SHITF:
                    //* 移位卡
                    iRet = this.Write( 0, 14, 4, "53641885" );
                    if( 0 == iRet ) iRet = this.Write( 1, 0, 6, "805FFFFFFFFF" );
                    if( 0 == iRet ) iRet = this.ChangePassword( strCityCode );
                    break;

                case ENN_CARD_DISPLAY:
                    //* 显示控制卡
                    iRet = this.Write( 0, 14, 4, "53641885" );
                    if( 0 == iRet ) iRet = this.Write( 1, 0, 6, "808FFFFFFFFF" );
                    if( 0 == iRet ) iRet = this.ChangePassword( strCityCode );
                    break;

                case ENN_CARD_PRESSURE:
                    //* 压力校表标识卡
                    iRet = this.Write( 0, 14, 4, "53641885" );
                    if( 0 == iRet ) iRet = this.Write( 1, 0, 6, "80EF20FFFFFF" );
                    if( 0 == iRet ) iRet = this.ChangePassword( strCityCode );
                    break;

                default:
                    break;
            }

            return iRet;
        }

        return 0;
    }

}
