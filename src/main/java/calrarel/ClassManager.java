/*
 * Looks up a string key and calls one static, argument-free routine on the type bound to that key:
 * reinitClass calls staticClinitSuperClone and cleanClass calls staticSuperCleaningRoutine. Both
 * methods run an if/else-if chain of String.equals tests over the same keys in the same order, and
 * each key reaches the same type in both, so the two chains have to be edited together. Many keys
 * equal the simple name of the type they reach, others such as "cs" or "jd" differ from it, and
 * the shm.mobile.shmessenger types are keyed by fully qualified names. The class keeps no state,
 * and nothing here orders calls to the two methods.
 */
package calrarel;

import shm.mobile.shmessenger.Main;
import shm.mobile.shmessenger.e;
import shm.mobile.shmessenger.d;

import unnamed.TerrainMidlet;
import unnamed.ai;
import unnamed.ao;
import unnamed.ar;
import unnamed.as;
import unnamed.at;
import unnamed.b;
import unnamed.bb;
import unnamed.bs;
import unnamed.c;
import unnamed.ca;
import unnamed.cf;
import unnamed.ch;
import unnamed.cj;
import unnamed.cl;
import unnamed.cq;
import unnamed.PacketHandler;
import unnamed.cx;
import unnamed.dc;
import unnamed.dd;
import unnamed.di;
import unnamed.dp;
import unnamed.dr;
import unnamed.dt;
import unnamed.du;
import unnamed.dv;
import unnamed.dw;
import unnamed.dx;
import unnamed.dy;
import unnamed.dz;
import unnamed.ea;
import unnamed.ef;
import unnamed.en;
import unnamed.ep;
import unnamed.eq;
import unnamed.er;
import unnamed.es;
import unnamed.et;
import unnamed.eu;
import unnamed.ew;
import unnamed.ez;
import unnamed.fb;
import unnamed.fc;
import unnamed.fe;
import unnamed.fi;
import unnamed.fj;
import unnamed.fl;
import unnamed.fm;
import unnamed.fo;
import unnamed.fq;
import unnamed.fs;
import unnamed.fu;
import unnamed.fx;
import unnamed.gc;
import unnamed.gd;
import unnamed.ge;
import unnamed.gf;
import unnamed.gi;
import unnamed.IntPair;
import unnamed.PresenceStatusForm;
import unnamed.HttpChannel;
import unnamed.BaseStub;
import unnamed.gu;
import unnamed.gw;
import unnamed.gx;
import unnamed.PopupMenu;
import unnamed.Triplet;
import unnamed.ha;
import unnamed.ChatSocket;
import unnamed.hc;
import unnamed.LabelItem;
import unnamed.SharedText;
import unnamed.GroupMessageForm;
import unnamed.ConfirmDialog;
import unnamed.Component;
import unnamed.NoOpListener;
import unnamed.TextField;
import unnamed.hq;
import unnamed.hr;
import unnamed.hu;
import unnamed.hx;
import unnamed.hy;
import unnamed.hz;
import unnamed.i;
import unnamed.ie;
import unnamed.if_;
import unnamed.ig;
import unnamed.ii;
import unnamed.ij;
import unnamed.ik;
import unnamed.im;
import unnamed.in;
import unnamed.ip;
import unnamed.is;
import unnamed.iu;
import unnamed.iw;
import unnamed.iy;
import unnamed.iz;
import unnamed.ja;
import unnamed.jb;
import unnamed.jc;
import unnamed.TabPanel;
import unnamed.FileTransferScreen;
import unnamed.MultiTapInput;
import unnamed.ByteData;
import unnamed.RsaCipher;
import unnamed.TextInputBox;
import unnamed.Widget;
import unnamed.TextLabel;
import unnamed.Labels;
import unnamed.TextInputField;
import unnamed.RichTextView;
import unnamed.RecordStorage;
import unnamed.ErrorSound;
import unnamed.StubComponent;
import unnamed.ImagePackReader;
import unnamed.AccountLoginForm;
import unnamed.ColumnLayout;
import unnamed.PasswordField;
import unnamed.kb;
import unnamed.kc;
import unnamed.MarqueeLink;
import unnamed.ProgressBar;
import unnamed.CheckBox;
import unnamed.MessageScreen;
import unnamed.Rank;
import unnamed.Item;
import unnamed.AppController;
import unnamed.BaseWidget;
import unnamed.Battle;
import unnamed.Colors;
import unnamed.CommitTimer;
import unnamed.Config;
import unnamed.ConnectContext;
import unnamed.ConnectionManager;
import unnamed.DispatchThread;
import unnamed.DownloadLink;
import unnamed.Engine;
import unnamed.FileData;
import unnamed.Form;
import unnamed.Game;
import unnamed.InfoScreen;
import unnamed.ItemShop;
import unnamed.NetClient;
import unnamed.Painter;
import unnamed.RoomListScreen;
import unnamed.SoundBase;
import unnamed.TextRenderer;
import unnamed.Weapons;
import unnamed.WriterThread;

// Dispatches by class name to the static re-initialisation and cleanup routines of each class.
public abstract class ClassManager {


	/**
	 * Finds the branch whose key equals className and calls staticClinitSuperClone on the type
	 * bound to that key. Because the tests are chained with else-if, at most one branch runs per
	 * call. A name that matches no key falls off the end of the chain and the method returns with
	 * no exception and no result, so a misspelt or unlisted name cannot be told apart from a
	 * successful call. A null className throws NullPointerException at the first test, since
	 * equals is invoked on it. Lookup is linear: "WriterThread", the last key, is reached only
	 * after every earlier comparison has failed.
	 */
	public static void reinitClass(String className){
		// String.equals compares the whole string and is case-sensitive, so only the exact text
		// "ai" selects this branch; "Ai", "ai " or "unnamed.ai" fall through every test and
		// nothing is called.
		if(className.equals("ai")){
			// Each branch body is a single static call with no arguments, and any value it might
			// return is not used. As with any static method invocation in Java, the call first
			// triggers initialisation of the target class if the JVM has not yet initialised it.
			ai.staticClinitSuperClone();
		} else if(className.equals("ao")){
			ao.staticClinitSuperClone();
		} else if(className.equals("ar")){
			ar.staticClinitSuperClone();
		} else if(className.equals("as")){
			as.staticClinitSuperClone();
		} else if(className.equals("at")){
			at.staticClinitSuperClone();
		} else if(className.equals("b")){
			b.staticClinitSuperClone();
		} else if(className.equals("bb")){
			bb.staticClinitSuperClone();
		} else if(className.equals("bs")){
			bs.staticClinitSuperClone();
		} else if(className.equals("c")){
			c.staticClinitSuperClone();
		} else if(className.equals("ca")){
			ca.staticClinitSuperClone();
		} else if(className.equals("cf")){
			cf.staticClinitSuperClone();
		} else if(className.equals("ch")){
			ch.staticClinitSuperClone();
		} else if(className.equals("cj")){
			cj.staticClinitSuperClone();
		} else if(className.equals("cl")){
			cl.staticClinitSuperClone();
		} else if(className.equals("cq")){
			cq.staticClinitSuperClone();
		} else if(className.equals("cs")){
			// The key "cs" reaches PacketHandler, not a type named cs. A caller has to pass "cs"
			// to get here; passing "PacketHandler" matches no key in this chain and results in no
			// call at all.
			PacketHandler.staticClinitSuperClone();
		} else if(className.equals("cx")){
			cx.staticClinitSuperClone();
		} else if(className.equals("dc")){
			dc.staticClinitSuperClone();
		} else if(className.equals("dd")){
			dd.staticClinitSuperClone();
		} else if(className.equals("di")){
			di.staticClinitSuperClone();
		} else if(className.equals("dp")){
			dp.staticClinitSuperClone();
		} else if(className.equals("dr")){
			dr.staticClinitSuperClone();
		} else if(className.equals("dt")){
			dt.staticClinitSuperClone();
		} else if(className.equals("du")){
			du.staticClinitSuperClone();
		} else if(className.equals("dv")){
			dv.staticClinitSuperClone();
		} else if(className.equals("dw")){
			dw.staticClinitSuperClone();
		} else if(className.equals("dx")){
			dx.staticClinitSuperClone();
		} else if(className.equals("dy")){
			dy.staticClinitSuperClone();
		} else if(className.equals("dz")){
			dz.staticClinitSuperClone();
		} else if(className.equals("ea")){
			ea.staticClinitSuperClone();
		} else if(className.equals("ef")){
			ef.staticClinitSuperClone();
		} else if(className.equals("en")){
			en.staticClinitSuperClone();
		} else if(className.equals("ep")){
			ep.staticClinitSuperClone();
		} else if(className.equals("eq")){
			eq.staticClinitSuperClone();
		} else if(className.equals("er")){
			er.staticClinitSuperClone();
		} else if(className.equals("es")){
			es.staticClinitSuperClone();
		} else if(className.equals("et")){
			et.staticClinitSuperClone();
		} else if(className.equals("eu")){
			eu.staticClinitSuperClone();
		} else if(className.equals("ew")){
			ew.staticClinitSuperClone();
		} else if(className.equals("ez")){
			ez.staticClinitSuperClone();
		} else if(className.equals("fb")){
			fb.staticClinitSuperClone();
		} else if(className.equals("fc")){
			fc.staticClinitSuperClone();
		} else if(className.equals("fe")){
			fe.staticClinitSuperClone();
		} else if(className.equals("fi")){
			fi.staticClinitSuperClone();
		} else if(className.equals("fj")){
			fj.staticClinitSuperClone();
		} else if(className.equals("fl")){
			fl.staticClinitSuperClone();
		} else if(className.equals("fm")){
			fm.staticClinitSuperClone();
		} else if(className.equals("fo")){
			fo.staticClinitSuperClone();
		} else if(className.equals("fq")){
			fq.staticClinitSuperClone();
		} else if(className.equals("fs")){
			fs.staticClinitSuperClone();
		} else if(className.equals("fu")){
			fu.staticClinitSuperClone();
		} else if(className.equals("fx")){
			fx.staticClinitSuperClone();
		} else if(className.equals("gc")){
			gc.staticClinitSuperClone();
		} else if(className.equals("gd")){
			gd.staticClinitSuperClone();
		} else if(className.equals("ge")){
			ge.staticClinitSuperClone();
		} else if(className.equals("gf")){
			gf.staticClinitSuperClone();
		} else if(className.equals("h")){
			// Same pattern as "cs": the one-letter key "h" reaches Triplet, and the following "p",
			// "s" and "t" reach MessageScreen, Rank and Item. The key "i", by contrast, reaches
			// the imported type i itself.
			Triplet.staticClinitSuperClone();
		} else if(className.equals("i")){
			i.staticClinitSuperClone();
		} else if(className.equals("p")){
			MessageScreen.staticClinitSuperClone();
		} else if(className.equals("s")){
			Rank.staticClinitSuperClone();
		} else if(className.equals("t")){
			Item.staticClinitSuperClone();
		}else if(className.equals("TerrainMidlet")){
			TerrainMidlet.staticClinitSuperClone();
		} else if(className.equals("gi")){
			gi.staticClinitSuperClone();
		} else if(className.equals("gn")){
			// From "gn" through "gz", only gu, gw and gx keep their own names. The keys gn, go,
			// gr, gs and gz reach IntPair, PresenceStatusForm, HttpChannel, BaseStub and
			// PopupMenu.
			IntPair.staticClinitSuperClone();
		} else if(className.equals("go")){
			PresenceStatusForm.staticClinitSuperClone();
		} else if(className.equals("gr")){
			HttpChannel.staticClinitSuperClone();
		} else if(className.equals("gs")){
			BaseStub.staticClinitSuperClone();
		} else if(className.equals("gu")){
			gu.staticClinitSuperClone();
		} else if(className.equals("gw")){
			gw.staticClinitSuperClone();
		} else if(className.equals("gx")){
			gx.staticClinitSuperClone();
		} else if(className.equals("gz")){
			PopupMenu.staticClinitSuperClone();
		} else if(className.equals("ha")){
			ha.staticClinitSuperClone();
		} else if(className.equals("hb")){
			// The key "hb" reaches ChatSocket, while "hc" just below keeps its own name.
			ChatSocket.staticClinitSuperClone();
		} else if(className.equals("hc")){
			hc.staticClinitSuperClone();
		} else if(className.equals("hd")){
			// The run of keys from "hd" to "hl" reaches LabelItem, SharedText, GroupMessageForm,
			// ConfirmDialog, Component, NoOpListener and TextField, in that order. There is no
			// "hi" or "hk" key, so those strings fall through.
			LabelItem.staticClinitSuperClone();
		} else if(className.equals("he")){
			SharedText.staticClinitSuperClone();
		} else if(className.equals("hf")){
			GroupMessageForm.staticClinitSuperClone();
		} else if(className.equals("hg")){
			ConfirmDialog.staticClinitSuperClone();
		} else if(className.equals("hh")){
			Component.staticClinitSuperClone();
		} else if(className.equals("hj")){
			NoOpListener.staticClinitSuperClone();
		} else if(className.equals("hl")){
			TextField.staticClinitSuperClone();
		} else if(className.equals("hq")){
			hq.staticClinitSuperClone();
		} else if(className.equals("hr")){
			hr.staticClinitSuperClone();
		} else if(className.equals("hu")){
			hu.staticClinitSuperClone();
		} else if(className.equals("hx")){
			hx.staticClinitSuperClone();
		} else if(className.equals("hy")){
			hy.staticClinitSuperClone();
		} else if(className.equals("hz")){
			hz.staticClinitSuperClone();
		} else if(className.equals("ie")){
			ie.staticClinitSuperClone();
		} else if(className.equals("if")){
			if_.staticClinitSuperClone();
		} else if(className.equals("ig")){
			ig.staticClinitSuperClone();
		} else if(className.equals("ii")){
			ii.staticClinitSuperClone();
		} else if(className.equals("ij")){
			ij.staticClinitSuperClone();
		} else if(className.equals("ik")){
			ik.staticClinitSuperClone();
		} else if(className.equals("im")){
			im.staticClinitSuperClone();
		} else if(className.equals("in")){
			in.staticClinitSuperClone();
		} else if(className.equals("ip")){
			ip.staticClinitSuperClone();
		} else if(className.equals("is")){
			is.staticClinitSuperClone();
		} else if(className.equals("iu")){
			iu.staticClinitSuperClone();
		} else if(className.equals("iw")){
			iw.staticClinitSuperClone();
		} else if(className.equals("iy")){
			iy.staticClinitSuperClone();
		} else if(className.equals("iz")){
			iz.staticClinitSuperClone();
		} else if(className.equals("ja")){
			ja.staticClinitSuperClone();
		} else if(className.equals("jb")){
			jb.staticClinitSuperClone();
		} else if(className.equals("jc")){
			jc.staticClinitSuperClone();
		} else if(className.equals("jd")){
			// Every key from "jd" to "jx" reaches a type whose Java name differs from the key, for
			// example "jh" reaches RsaCipher and "jx" reaches ColumnLayout. Keys such as "jp",
			// "jq", "js" and "jt" are absent and therefore produce no call.
			TabPanel.staticClinitSuperClone();
		} else if(className.equals("je")){
			FileTransferScreen.staticClinitSuperClone();
		} else if(className.equals("jf")){
			MultiTapInput.staticClinitSuperClone();
		} else if(className.equals("jg")){
			ByteData.staticClinitSuperClone();
		} else if(className.equals("jh")){
			RsaCipher.staticClinitSuperClone();
		} else if(className.equals("ji")){
			TextInputBox.staticClinitSuperClone();
		} else if(className.equals("jj")){
			Widget.staticClinitSuperClone();
		} else if(className.equals("jk")){
			TextLabel.staticClinitSuperClone();
		} else if(className.equals("jl")){
			Labels.staticClinitSuperClone();
		} else if(className.equals("jm")){
			TextInputField.staticClinitSuperClone();
		} else if(className.equals("jn")){
			RichTextView.staticClinitSuperClone();
		} else if(className.equals("jo")){
			RecordStorage.staticClinitSuperClone();
		} else if(className.equals("jr")){
			ErrorSound.staticClinitSuperClone();
		} else if(className.equals("ju")){
			StubComponent.staticClinitSuperClone();
		} else if(className.equals("jv")){
			ImagePackReader.staticClinitSuperClone();
		} else if(className.equals("jw")){
			AccountLoginForm.staticClinitSuperClone();
		} else if(className.equals("jx")){
			ColumnLayout.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.b")){
			// The call is fully qualified because the simple names b and c are already bound by
			// the single-type imports of unnamed.b and unnamed.c. Written as plain b, this call
			// would reach unnamed.b instead.
			shm.mobile.shmessenger.b.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.c")){
			shm.mobile.shmessenger.c.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.d")){
			// The simple names d, e and Main resolve through the imports from
			// shm.mobile.shmessenger. No unnamed.d, unnamed.e or unnamed.Main is imported, so
			// these names are unambiguous. Their keys are still the qualified strings, so a caller
			// passing just "Main" gets no call.
			d.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.e")){
			e.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.Main")){
			Main.staticClinitSuperClone();
		} else if(className.equals("ka")){
			// Among the k keys, "ka", "kd", "ke" and "kg" reach PasswordField, MarqueeLink,
			// ProgressBar and CheckBox, while "kb" and "kc" keep their own names.
			PasswordField.staticClinitSuperClone();
		} else if(className.equals("kb")){
			kb.staticClinitSuperClone();
		} else if(className.equals("kc")){
			kc.staticClinitSuperClone();
		} else if(className.equals("kd")){
			MarqueeLink.staticClinitSuperClone();
		} else if(className.equals("ke")){
			ProgressBar.staticClinitSuperClone();
		} else if(className.equals("kg")){
			CheckBox.staticClinitSuperClone();
		} else if(className.equals("AppController")){
			AppController.staticClinitSuperClone();
		} else if(className.equals("BaseWidget")){
			BaseWidget.staticClinitSuperClone();
		} else if(className.equals("Battle")){
			Battle.staticClinitSuperClone();
		} else if(className.equals("Colors")){
			Colors.staticClinitSuperClone();
		} else if(className.equals("CommitTimer")){
			CommitTimer.staticClinitSuperClone();
		} else if(className.equals("Config")){
			Config.staticClinitSuperClone();
		} else if(className.equals("ConnectContext")){
			ConnectContext.staticClinitSuperClone();
		} else if(className.equals("ConnectionManager")){
			ConnectionManager.staticClinitSuperClone();
		} else if(className.equals("DispatchThread")){
			DispatchThread.staticClinitSuperClone();
		} else if(className.equals("DownloadLink")){
			DownloadLink.staticClinitSuperClone();
		} else if(className.equals("Engine")){
			Engine.staticClinitSuperClone();
		} else if(className.equals("FileData")){
			FileData.staticClinitSuperClone();
		} else if(className.equals("Form")){
			Form.staticClinitSuperClone();
		} else if(className.equals("Game")){
			Game.staticClinitSuperClone();
		} else if(className.equals("InfoScreen")){
			InfoScreen.staticClinitSuperClone();
		} else if(className.equals("ItemShop")){
			ItemShop.staticClinitSuperClone();
		} else if(className.equals("NetClient")){
			NetClient.staticClinitSuperClone();
		} else if(className.equals("Painter")){
			Painter.staticClinitSuperClone();
		} else if(className.equals("RoomListScreen")){
			RoomListScreen.staticClinitSuperClone();
		} else if(className.equals("SoundBase")){
			SoundBase.staticClinitSuperClone();
		} else if(className.equals("TextRenderer")){
			TextRenderer.staticClinitSuperClone();
		} else if(className.equals("Weapons")){
			Weapons.staticClinitSuperClone();
		} else if(className.equals("WriterThread")){
			// This is the last branch, and the chain has no final else, which is why an unknown
			// name ends the method without a call. Adding a type means adding a branch here, a
			// matching branch in cleanClass and, for a new type, its import; otherwise the two
			// methods stop covering the same names.
			WriterThread.staticClinitSuperClone();
		} 
	}

	/**
	 * Works like reinitClass, with the same keys in the same order bound to the same types, but
	 * each branch calls staticSuperCleaningRoutine instead. Matching, the silent return on an
	 * unknown name and the NullPointerException on a null name all behave as in reinitClass.
	 * Nothing here checks whether reinitClass has already run for the same name, and nothing
	 * prevents calling either method repeatedly; any required order rests with the callers and the
	 * routines themselves.
	 */
	public static void cleanClass(String className){
		// As in reinitClass, the comparison is exact and case-sensitive, and each branch below
		// pairs with the reinitClass branch that has the same key.
		if(className.equals("ai")){
			// Because this is a static call, cleanClass("ai") on a class the JVM has not yet
			// initialised first runs that class's static initialisation and only then its cleaning
			// routine.
			ai.staticSuperCleaningRoutine();
		} else if(className.equals("ao")){
			ao.staticSuperCleaningRoutine();
		} else if(className.equals("ar")){
			ar.staticSuperCleaningRoutine();
		} else if(className.equals("as")){
			as.staticSuperCleaningRoutine();
		} else if(className.equals("at")){
			at.staticSuperCleaningRoutine();
		} else if(className.equals("b")){
			b.staticSuperCleaningRoutine();
		} else if(className.equals("bb")){
			bb.staticSuperCleaningRoutine();
		} else if(className.equals("bs")){
			bs.staticSuperCleaningRoutine();
		} else if(className.equals("c")){
			c.staticSuperCleaningRoutine();
		} else if(className.equals("ca")){
			ca.staticSuperCleaningRoutine();
		} else if(className.equals("cf")){
			cf.staticSuperCleaningRoutine();
		} else if(className.equals("ch")){
			ch.staticSuperCleaningRoutine();
		} else if(className.equals("cj")){
			cj.staticSuperCleaningRoutine();
		} else if(className.equals("cl")){
			cl.staticSuperCleaningRoutine();
		} else if(className.equals("cq")){
			cq.staticSuperCleaningRoutine();
		} else if(className.equals("cs")){
			// The key "cs" reaches PacketHandler here just as it does in reinitClass. Rebinding a
			// key in only one of the two chains would make the same string select different types
			// for the two routines.
			PacketHandler.staticSuperCleaningRoutine();
		} else if(className.equals("cx")){
			cx.staticSuperCleaningRoutine();
		} else if(className.equals("dc")){
			dc.staticSuperCleaningRoutine();
		} else if(className.equals("dd")){
			dd.staticSuperCleaningRoutine();
		} else if(className.equals("di")){
			di.staticSuperCleaningRoutine();
		} else if(className.equals("dp")){
			dp.staticSuperCleaningRoutine();
		} else if(className.equals("dr")){
			dr.staticSuperCleaningRoutine();
		} else if(className.equals("dt")){
			dt.staticSuperCleaningRoutine();
		} else if(className.equals("du")){
			du.staticSuperCleaningRoutine();
		} else if(className.equals("dv")){
			dv.staticSuperCleaningRoutine();
		} else if(className.equals("dw")){
			dw.staticSuperCleaningRoutine();
		} else if(className.equals("dx")){
			dx.staticSuperCleaningRoutine();
		} else if(className.equals("dy")){
			dy.staticSuperCleaningRoutine();
		} else if(className.equals("dz")){
			dz.staticSuperCleaningRoutine();
		} else if(className.equals("ea")){
			ea.staticSuperCleaningRoutine();
		} else if(className.equals("ef")){
			ef.staticSuperCleaningRoutine();
		} else if(className.equals("en")){
			en.staticSuperCleaningRoutine();
		} else if(className.equals("ep")){
			ep.staticSuperCleaningRoutine();
		} else if(className.equals("eq")){
			eq.staticSuperCleaningRoutine();
		} else if(className.equals("er")){
			er.staticSuperCleaningRoutine();
		} else if(className.equals("es")){
			es.staticSuperCleaningRoutine();
		} else if(className.equals("et")){
			et.staticSuperCleaningRoutine();
		} else if(className.equals("eu")){
			eu.staticSuperCleaningRoutine();
		} else if(className.equals("ew")){
			ew.staticSuperCleaningRoutine();
		} else if(className.equals("ez")){
			ez.staticSuperCleaningRoutine();
		} else if(className.equals("fb")){
			fb.staticSuperCleaningRoutine();
		} else if(className.equals("fc")){
			fc.staticSuperCleaningRoutine();
		} else if(className.equals("fe")){
			fe.staticSuperCleaningRoutine();
		} else if(className.equals("fi")){
			fi.staticSuperCleaningRoutine();
		} else if(className.equals("fj")){
			fj.staticSuperCleaningRoutine();
		} else if(className.equals("fl")){
			fl.staticSuperCleaningRoutine();
		} else if(className.equals("fm")){
			fm.staticSuperCleaningRoutine();
		} else if(className.equals("fo")){
			fo.staticSuperCleaningRoutine();
		} else if(className.equals("fq")){
			fq.staticSuperCleaningRoutine();
		} else if(className.equals("fs")){
			fs.staticSuperCleaningRoutine();
		} else if(className.equals("fu")){
			fu.staticSuperCleaningRoutine();
		} else if(className.equals("fx")){
			fx.staticSuperCleaningRoutine();
		} else if(className.equals("gc")){
			gc.staticSuperCleaningRoutine();
		} else if(className.equals("gd")){
			gd.staticSuperCleaningRoutine();
		} else if(className.equals("ge")){
			ge.staticSuperCleaningRoutine();
		} else if(className.equals("gf")){
			gf.staticSuperCleaningRoutine();
		} else if(className.equals("h")){
			// The one-letter keys keep their reinitClass bindings here as well: "h" reaches
			// Triplet, and "p", "s" and "t" reach MessageScreen, Rank and Item.
			Triplet.staticSuperCleaningRoutine();
		} else if(className.equals("i")){
			i.staticSuperCleaningRoutine();
		} else if(className.equals("p")){
			MessageScreen.staticSuperCleaningRoutine();
		} else if(className.equals("s")){
			Rank.staticSuperCleaningRoutine();
		} else if(className.equals("t")){
			Item.staticSuperCleaningRoutine();
		} else if(className.equals("TerrainMidlet")){
			// The "TerrainMidlet" key sits in the same out-of-alphabet position as in reinitClass,
			// so a given name costs the same number of comparisons in both methods.
			TerrainMidlet.staticSuperCleaningRoutine();
		} else if(className.equals("gi")){
			gi.staticSuperCleaningRoutine();
		} else if(className.equals("gn")){
			IntPair.staticSuperCleaningRoutine();
		} else if(className.equals("go")){
			PresenceStatusForm.staticSuperCleaningRoutine();
		} else if(className.equals("gr")){
			HttpChannel.staticSuperCleaningRoutine();
		} else if(className.equals("gs")){
			BaseStub.staticSuperCleaningRoutine();
		} else if(className.equals("gu")){
			gu.staticSuperCleaningRoutine();
		} else if(className.equals("gw")){
			gw.staticSuperCleaningRoutine();
		} else if(className.equals("gx")){
			gx.staticSuperCleaningRoutine();
		} else if(className.equals("gz")){
			PopupMenu.staticSuperCleaningRoutine();
		} else if(className.equals("ha")){
			ha.staticSuperCleaningRoutine();
		} else if(className.equals("hb")){
			ChatSocket.staticSuperCleaningRoutine();
		} else if(className.equals("hc")){
			hc.staticSuperCleaningRoutine();
		} else if(className.equals("hd")){
			LabelItem.staticSuperCleaningRoutine();
		} else if(className.equals("he")){
			SharedText.staticSuperCleaningRoutine();
		} else if(className.equals("hf")){
			GroupMessageForm.staticSuperCleaningRoutine();
		} else if(className.equals("hg")){
			ConfirmDialog.staticSuperCleaningRoutine();
		} else if(className.equals("hh")){
			Component.staticSuperCleaningRoutine();
		} else if(className.equals("hj")){
			NoOpListener.staticSuperCleaningRoutine();
		} else if(className.equals("hl")){
			TextField.staticSuperCleaningRoutine();
		} else if(className.equals("hq")){
			hq.staticSuperCleaningRoutine();
		} else if(className.equals("hr")){
			hr.staticSuperCleaningRoutine();
		} else if(className.equals("hu")){
			hu.staticSuperCleaningRoutine();
		} else if(className.equals("hx")){
			hx.staticSuperCleaningRoutine();
		} else if(className.equals("hy")){
			hy.staticSuperCleaningRoutine();
		} else if(className.equals("hz")){
			hz.staticSuperCleaningRoutine();
		} else if(className.equals("ie")){
			ie.staticSuperCleaningRoutine();
		} else if(className.equals("if")){
			// As in reinitClass, the string "if" reaches if_, because the reserved word cannot
			// serve as the type name in source.
			if_.staticSuperCleaningRoutine();
		} else if(className.equals("ig")){
			ig.staticSuperCleaningRoutine();
		} else if(className.equals("ii")){
			ii.staticSuperCleaningRoutine();
		} else if(className.equals("ij")){
			ij.staticSuperCleaningRoutine();
		} else if(className.equals("ik")){
			ik.staticSuperCleaningRoutine();
		} else if(className.equals("im")){
			im.staticSuperCleaningRoutine();
		} else if(className.equals("in")){
			in.staticSuperCleaningRoutine();
		} else if(className.equals("ip")){
			ip.staticSuperCleaningRoutine();
		} else if(className.equals("is")){
			is.staticSuperCleaningRoutine();
		} else if(className.equals("iu")){
			iu.staticSuperCleaningRoutine();
		} else if(className.equals("iw")){
			iw.staticSuperCleaningRoutine();
		} else if(className.equals("iy")){
			iy.staticSuperCleaningRoutine();
		} else if(className.equals("iz")){
			iz.staticSuperCleaningRoutine();
		} else if(className.equals("ja")){
			ja.staticSuperCleaningRoutine();
		} else if(className.equals("jb")){
			jb.staticSuperCleaningRoutine();
		} else if(className.equals("jc")){
			jc.staticSuperCleaningRoutine();
		} else if(className.equals("jd")){
			TabPanel.staticSuperCleaningRoutine();
		} else if(className.equals("je")){
			FileTransferScreen.staticSuperCleaningRoutine();
		} else if(className.equals("jf")){
			MultiTapInput.staticSuperCleaningRoutine();
		} else if(className.equals("jg")){
			ByteData.staticSuperCleaningRoutine();
		} else if(className.equals("jh")){
			RsaCipher.staticSuperCleaningRoutine();
		} else if(className.equals("ji")){
			TextInputBox.staticSuperCleaningRoutine();
		} else if(className.equals("jj")){
			Widget.staticSuperCleaningRoutine();
		} else if(className.equals("jk")){
			TextLabel.staticSuperCleaningRoutine();
		} else if(className.equals("jl")){
			Labels.staticSuperCleaningRoutine();
		} else if(className.equals("jm")){
			TextInputField.staticSuperCleaningRoutine();
		} else if(className.equals("jn")){
			RichTextView.staticSuperCleaningRoutine();
		} else if(className.equals("jo")){
			RecordStorage.staticSuperCleaningRoutine();
		} else if(className.equals("jr")){
			ErrorSound.staticSuperCleaningRoutine();
		} else if(className.equals("ju")){
			StubComponent.staticSuperCleaningRoutine();
		} else if(className.equals("jv")){
			ImagePackReader.staticSuperCleaningRoutine();
		} else if(className.equals("jw")){
			AccountLoginForm.staticSuperCleaningRoutine();
		} else if(className.equals("jx")){
			ColumnLayout.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.b")){
			// This call is qualified for the same import reason as in reinitClass, since the plain
			// name b means unnamed.b in this file.
			shm.mobile.shmessenger.b.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.c")){
			shm.mobile.shmessenger.c.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.d")){
			// The type d here is shm.mobile.shmessenger.d through its import, but it is selected
			// only by the full key "shm.mobile.shmessenger.d", not by "d".
			d.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.e")){
			e.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.Main")){
			Main.staticSuperCleaningRoutine();
		} else if(className.equals("ka")){
			// The key "ka" reaches PasswordField, matching its binding in reinitClass.
			PasswordField.staticSuperCleaningRoutine();
		} else if(className.equals("kb")){
			kb.staticSuperCleaningRoutine();
		} else if(className.equals("kc")){
			kc.staticSuperCleaningRoutine();
		} else if(className.equals("kd")){
			MarqueeLink.staticSuperCleaningRoutine();
		} else if(className.equals("ke")){
			ProgressBar.staticSuperCleaningRoutine();
		} else if(className.equals("kg")){
			CheckBox.staticSuperCleaningRoutine();
		} else if(className.equals("AppController")){
			AppController.staticSuperCleaningRoutine();
		} else if(className.equals("BaseWidget")){
			BaseWidget.staticSuperCleaningRoutine();
		} else if(className.equals("Battle")){
			Battle.staticSuperCleaningRoutine();
		} else if(className.equals("Colors")){
			Colors.staticSuperCleaningRoutine();
		} else if(className.equals("CommitTimer")){
			CommitTimer.staticSuperCleaningRoutine();
		} else if(className.equals("Config")){
			Config.staticSuperCleaningRoutine();
		} else if(className.equals("ConnectContext")){
			ConnectContext.staticSuperCleaningRoutine();
		} else if(className.equals("ConnectionManager")){
			ConnectionManager.staticSuperCleaningRoutine();
		} else if(className.equals("DispatchThread")){
			DispatchThread.staticSuperCleaningRoutine();
		} else if(className.equals("DownloadLink")){
			DownloadLink.staticSuperCleaningRoutine();
		} else if(className.equals("Engine")){
			Engine.staticSuperCleaningRoutine();
		} else if(className.equals("FileData")){
			FileData.staticSuperCleaningRoutine();
		} else if(className.equals("Form")){
			Form.staticSuperCleaningRoutine();
		} else if(className.equals("Game")){
			Game.staticSuperCleaningRoutine();
		} else if(className.equals("InfoScreen")){
			InfoScreen.staticSuperCleaningRoutine();
		} else if(className.equals("ItemShop")){
			ItemShop.staticSuperCleaningRoutine();
		} else if(className.equals("NetClient")){
			NetClient.staticSuperCleaningRoutine();
		} else if(className.equals("Painter")){
			Painter.staticSuperCleaningRoutine();
		} else if(className.equals("RoomListScreen")){
			RoomListScreen.staticSuperCleaningRoutine();
		} else if(className.equals("SoundBase")){
			SoundBase.staticSuperCleaningRoutine();
		} else if(className.equals("TextRenderer")){
			TextRenderer.staticSuperCleaningRoutine();
		} else if(className.equals("Weapons")){
			Weapons.staticSuperCleaningRoutine();
		} else if(className.equals("WriterThread")){
			// This is the final comparison. A name that matches none of the keys, for example
			// "PacketHandler", "if_" or an unqualified "Main", reaches the end of the chain
			// without any call, and the method simply returns.
			WriterThread.staticSuperCleaningRoutine();
		} 
		
	}
}
