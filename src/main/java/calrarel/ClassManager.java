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
import unnamed.cs;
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
import unnamed.gn;
import unnamed.go;
import unnamed.gr;
import unnamed.gs;
import unnamed.gu;
import unnamed.gw;
import unnamed.gx;
import unnamed.gz;
import unnamed.h;
import unnamed.ha;
import unnamed.hb;
import unnamed.hc;
import unnamed.hd;
import unnamed.he;
import unnamed.hf;
import unnamed.hg;
import unnamed.hh;
import unnamed.hj;
import unnamed.hl;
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
import unnamed.jd;
import unnamed.je;
import unnamed.jf;
import unnamed.jg;
import unnamed.jh;
import unnamed.ji;
import unnamed.jj;
import unnamed.jk;
import unnamed.jl;
import unnamed.jm;
import unnamed.jn;
import unnamed.jo;
import unnamed.jr;
import unnamed.ju;
import unnamed.jv;
import unnamed.jw;
import unnamed.jx;
import unnamed.ka;
import unnamed.kb;
import unnamed.kc;
import unnamed.kd;
import unnamed.ke;
import unnamed.kg;
import unnamed.p;
import unnamed.s;
import unnamed.t;

// Dispatches by class name to the static re-initialisation and cleanup routines of each class.
public abstract class ClassManager {


	/**
	 * Calls staticClinitSuperClone on the one class whose name equals className. Every class in
	 * the unnamed package is keyed by its simple name. The shm.mobile.shmessenger classes are
	 * keyed by their full name. Matching is exact and case-sensitive. A name that matches no
	 * branch returns quietly without calling anything or throwing, so a misspelt key goes
	 * unnoticed. Anything the called routine throws passes straight to the caller.
	 */
	public static void reinitClass(String className){
		// A null className throws NullPointerException here, because equals is called on the
		// argument before any branch runs. The tests run one at a time in the order written, so a
		// name near the end, such as "kg", is compared against every earlier key first. The first
		// matching branch wins. A key added twice therefore reaches only its earlier branch.
		if(className.equals("ai")){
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
			cs.staticClinitSuperClone();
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
			h.staticClinitSuperClone();
		} else if(className.equals("i")){
			i.staticClinitSuperClone();
		} else if(className.equals("p")){
			p.staticClinitSuperClone();
		} else if(className.equals("s")){
			s.staticClinitSuperClone();
		} else if(className.equals("t")){
			t.staticClinitSuperClone();
		}else if(className.equals("TerrainMidlet")){
			TerrainMidlet.staticClinitSuperClone();
		} else if(className.equals("gi")){
			gi.staticClinitSuperClone();
		} else if(className.equals("gn")){
			gn.staticClinitSuperClone();
		} else if(className.equals("go")){
			go.staticClinitSuperClone();
		} else if(className.equals("gr")){
			gr.staticClinitSuperClone();
		} else if(className.equals("gs")){
			gs.staticClinitSuperClone();
		} else if(className.equals("gu")){
			gu.staticClinitSuperClone();
		} else if(className.equals("gw")){
			gw.staticClinitSuperClone();
		} else if(className.equals("gx")){
			gx.staticClinitSuperClone();
		} else if(className.equals("gz")){
			gz.staticClinitSuperClone();
		} else if(className.equals("ha")){
			ha.staticClinitSuperClone();
		} else if(className.equals("hb")){
			hb.staticClinitSuperClone();
		} else if(className.equals("hc")){
			hc.staticClinitSuperClone();
		} else if(className.equals("hd")){
			hd.staticClinitSuperClone();
		} else if(className.equals("he")){
			he.staticClinitSuperClone();
		} else if(className.equals("hf")){
			hf.staticClinitSuperClone();
		} else if(className.equals("hg")){
			hg.staticClinitSuperClone();
		} else if(className.equals("hh")){
			hh.staticClinitSuperClone();
		} else if(className.equals("hj")){
			hj.staticClinitSuperClone();
		} else if(className.equals("hl")){
			hl.staticClinitSuperClone();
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
			jd.staticClinitSuperClone();
		} else if(className.equals("je")){
			je.staticClinitSuperClone();
		} else if(className.equals("jf")){
			jf.staticClinitSuperClone();
		} else if(className.equals("jg")){
			jg.staticClinitSuperClone();
		} else if(className.equals("jh")){
			jh.staticClinitSuperClone();
		} else if(className.equals("ji")){
			ji.staticClinitSuperClone();
		} else if(className.equals("jj")){
			jj.staticClinitSuperClone();
		} else if(className.equals("jk")){
			jk.staticClinitSuperClone();
		} else if(className.equals("jl")){
			jl.staticClinitSuperClone();
		} else if(className.equals("jm")){
			jm.staticClinitSuperClone();
		} else if(className.equals("jn")){
			jn.staticClinitSuperClone();
		} else if(className.equals("jo")){
			jo.staticClinitSuperClone();
		} else if(className.equals("jr")){
			jr.staticClinitSuperClone();
		} else if(className.equals("ju")){
			ju.staticClinitSuperClone();
		} else if(className.equals("jv")){
			jv.staticClinitSuperClone();
		} else if(className.equals("jw")){
			jw.staticClinitSuperClone();
		} else if(className.equals("jx")){
			jx.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.b")){
			shm.mobile.shmessenger.b.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.c")){
			shm.mobile.shmessenger.c.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.d")){
			d.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.e")){
			e.staticClinitSuperClone();
		} else if(className.equals("shm.mobile.shmessenger.Main")){
			Main.staticClinitSuperClone();
		} else if(className.equals("ka")){
			ka.staticClinitSuperClone();
		} else if(className.equals("kb")){
			kb.staticClinitSuperClone();
		} else if(className.equals("kc")){
			kc.staticClinitSuperClone();
		} else if(className.equals("kd")){
			kd.staticClinitSuperClone();
		} else if(className.equals("ke")){
			ke.staticClinitSuperClone();
		} else if(className.equals("kg")){
			kg.staticClinitSuperClone();
		} 
	}

	/**
	 * Calls staticSuperCleaningRoutine on the one class whose name equals className. This chain
	 * has the same keys, in the same order, as reinitClass, and the two must be kept in step. A
	 * class added to only one of them can be re-initialised but never cleaned, or cleaned but
	 * never re-initialised, and nothing reports the gap. As in reinitClass, an unknown name does
	 * nothing and an exception from the routine reaches the caller.
	 */
	public static void cleanClass(String className){
		// A null className throws NullPointerException here, before any routine runs. Keys are
		// matched exactly. "shm.mobile.shmessenger.b" reaches that package's b, while a bare "b"
		// reaches unnamed.b.
		if(className.equals("ai")){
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
			cs.staticSuperCleaningRoutine();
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
			h.staticSuperCleaningRoutine();
		} else if(className.equals("i")){
			i.staticSuperCleaningRoutine();
		} else if(className.equals("p")){
			p.staticSuperCleaningRoutine();
		} else if(className.equals("s")){
			s.staticSuperCleaningRoutine();
		} else if(className.equals("t")){
			t.staticSuperCleaningRoutine();
		} else if(className.equals("TerrainMidlet")){
			TerrainMidlet.staticSuperCleaningRoutine();
		} else if(className.equals("gi")){
			gi.staticSuperCleaningRoutine();
		} else if(className.equals("gn")){
			gn.staticSuperCleaningRoutine();
		} else if(className.equals("go")){
			go.staticSuperCleaningRoutine();
		} else if(className.equals("gr")){
			gr.staticSuperCleaningRoutine();
		} else if(className.equals("gs")){
			gs.staticSuperCleaningRoutine();
		} else if(className.equals("gu")){
			gu.staticSuperCleaningRoutine();
		} else if(className.equals("gw")){
			gw.staticSuperCleaningRoutine();
		} else if(className.equals("gx")){
			gx.staticSuperCleaningRoutine();
		} else if(className.equals("gz")){
			gz.staticSuperCleaningRoutine();
		} else if(className.equals("ha")){
			ha.staticSuperCleaningRoutine();
		} else if(className.equals("hb")){
			hb.staticSuperCleaningRoutine();
		} else if(className.equals("hc")){
			hc.staticSuperCleaningRoutine();
		} else if(className.equals("hd")){
			hd.staticSuperCleaningRoutine();
		} else if(className.equals("he")){
			he.staticSuperCleaningRoutine();
		} else if(className.equals("hf")){
			hf.staticSuperCleaningRoutine();
		} else if(className.equals("hg")){
			hg.staticSuperCleaningRoutine();
		} else if(className.equals("hh")){
			hh.staticSuperCleaningRoutine();
		} else if(className.equals("hj")){
			hj.staticSuperCleaningRoutine();
		} else if(className.equals("hl")){
			hl.staticSuperCleaningRoutine();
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
			// The key "if" maps to the Java class if_, mirroring reinitClass. Callers must pass
			// "if" here too.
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
			jd.staticSuperCleaningRoutine();
		} else if(className.equals("je")){
			je.staticSuperCleaningRoutine();
		} else if(className.equals("jf")){
			jf.staticSuperCleaningRoutine();
		} else if(className.equals("jg")){
			jg.staticSuperCleaningRoutine();
		} else if(className.equals("jh")){
			jh.staticSuperCleaningRoutine();
		} else if(className.equals("ji")){
			ji.staticSuperCleaningRoutine();
		} else if(className.equals("jj")){
			jj.staticSuperCleaningRoutine();
		} else if(className.equals("jk")){
			jk.staticSuperCleaningRoutine();
		} else if(className.equals("jl")){
			jl.staticSuperCleaningRoutine();
		} else if(className.equals("jm")){
			jm.staticSuperCleaningRoutine();
		} else if(className.equals("jn")){
			jn.staticSuperCleaningRoutine();
		} else if(className.equals("jo")){
			jo.staticSuperCleaningRoutine();
		} else if(className.equals("jr")){
			jr.staticSuperCleaningRoutine();
		} else if(className.equals("ju")){
			ju.staticSuperCleaningRoutine();
		} else if(className.equals("jv")){
			jv.staticSuperCleaningRoutine();
		} else if(className.equals("jw")){
			jw.staticSuperCleaningRoutine();
		} else if(className.equals("jx")){
			jx.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.b")){
			shm.mobile.shmessenger.b.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.c")){
			shm.mobile.shmessenger.c.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.d")){
			d.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.e")){
			e.staticSuperCleaningRoutine();
		} else if(className.equals("shm.mobile.shmessenger.Main")){
			Main.staticSuperCleaningRoutine();
		} else if(className.equals("ka")){
			ka.staticSuperCleaningRoutine();
		} else if(className.equals("kb")){
			kb.staticSuperCleaningRoutine();
		} else if(className.equals("kc")){
			kc.staticSuperCleaningRoutine();
		} else if(className.equals("kd")){
			kd.staticSuperCleaningRoutine();
		} else if(className.equals("ke")){
			ke.staticSuperCleaningRoutine();
		} else if(className.equals("kg")){
			kg.staticSuperCleaningRoutine();
		} 
		
	}
}
